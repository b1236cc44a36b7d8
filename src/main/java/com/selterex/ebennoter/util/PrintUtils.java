package com.selterex.ebennoter.util;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Prints HTML through Android's print framework: the page is rendered in a WebView and, once it
 * has loaded, handed to the PrintManager as a print job.
 */
public final class PrintUtils {

    /**
     * The WebView being printed. It is held until its page has loaded and the job is handed on,
     * since nothing else references it.
     */
    private static WebView pending;

    private PrintUtils() {
    }

    /**
     * Escapes the characters HTML treats as markup. A null text becomes "".
     */
    public static String escapeHtml(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    /**
     * The context must be an Activity, as the print framework shows its dialog over it.
     */
    public static void printHtml(Context context, String jobName, String html) {
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                printManager.print(jobName, view.createPrintDocumentAdapter(jobName),
                        new PrintAttributes.Builder().build());
                pending = null;
            }
        });
        pending = webView;
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}

/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.selterex.ebennoter.ui.library;

public class LibraryFragment {
}

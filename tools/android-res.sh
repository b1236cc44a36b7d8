#!/usr/bin/env bash
# Compiles the app's and its libraries' Android resources with Debian's aapt (v1) for Robolectric.
# Run by Maven (generate-sources) from the project root, after dependency:build-classpath wrote
# target/main-aars.txt and target/test-aars.txt. It
#  - unzips each AAR's classes into target/classes (test AARs into target/test-classes),
#  - links src/main/res with the AARs' res into target/resources.ap_,
#  - writes each library's R class from its R.txt, with the ids aapt assigned,
#  - writes com/android/tools/test_config.properties for Robolectric.
# The app's own R class is the checked-in one: res/values/public.xml pins its ids.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/aapt" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aapt/gen" "$T/aapt/ids/values" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

unpack() { # aar, classes dir -> prints the unzipped folder
  local d="$T/aar/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  echo "$d"
}

res_dirs=()
libs=()
for aar in $(tr ':' ' ' < "$T/main-aars.txt"); do
  d=$(unpack "$aar" "$T/classes")
  libs+=("$d")
  [ -d "$d/res" ] || continue
  # aapt v1 wants <item type="id"> in values and no format on android: attrs in a styleable.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
  res_dirs+=("$d/res")
done
for aar in $(tr ':' ' ' < "$T/test-aars.txt"); do unpack "$aar" "$T/test-classes" > /dev/null; done

# aapt v1 can't resolve @id/x before the @+id/x that makes it: declare every such id up front.
grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "${res_dirs[@]}" | sort -u \
  | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#' \
  | { echo '<resources>'; cat; echo '</resources>'; } > "$T/aapt/ids/values/ids.xml"

aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" -F "$T/resources.ap_" -J "$T/aapt/gen" --output-text-symbols "$T/aapt" \
  -S src/main/res -S "$T/aapt/ids" $(printf -- '-S %s ' "${res_dirs[@]}")

# One R class per library package, its fields read from the library's R.txt and valued from
# the symbols aapt wrote.
for d in "${libs[@]}"; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  out="$T/generated-sources/r/${pkg//.//}"
  mkdir -p "$out"
  cat "$d/R.txt" >> "$out/R.txt"
done
for txt in $(find "$T/generated-sources/r" -name R.txt); do
  pkg=$(dirname "${txt#$T/generated-sources/r/}"); pkg=${pkg//\//.}
  awk -v pkg="$pkg" '
    FNR == NR { v = $4; for (i = 5; i <= NF; i++) v = v " " $i; val[$2 " " $3] = v; next }
    !seen[$2 " " $3]++ {
      k = $2 " " $3
      body[$2] = body[$2] "        public static " $1 " " $3 " = " (k in val ? val[k] : ($1 == "int[]" ? "{ }" : "0")) ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in body) print "    public static final class " t " {\n" body[t] "    }"
      print "}"
    }' "$T/aapt/R.txt" "$txt" > "${txt%.txt}.java"
  rm "$txt"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.selterex.ebennoter
EOF

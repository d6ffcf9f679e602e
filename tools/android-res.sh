#!/usr/bin/env bash
# Android step of the Maven build, run by exec-maven-plugin in generate-sources after
# maven-dependency-plugin has copied the AARs into AAR_DIR (test-scoped ones into
# TEST_AAR_DIR) and the framework jar to FRAMEWORK.  It
#   1. unpacks each AAR into target/android/aar/<name>/ and its classes.jar (+ libs/*.jar)
#      into target/classes (test AARs: target/test-classes), which is how AAR classes get
#      onto the compile and test class paths;
#   2. rewrites the AARs' aapt2-only resource syntax for aapt1 (ResFixup.java);
#   3. links the app's res with every AAR's res in one aapt1 run: R.java for the app
#      package and for every library package that has an R.txt, and the resources apk
#      (resources.arsc + compiled XML + AndroidManifest.xml + assets);
#   4. writes com/android/tools/test_config.properties for Robolectric.
# Environment: BUILD_DIR, SRC_DIR (holds AndroidManifest.xml, res/, assets/), AAR_DIR,
#   TEST_AAR_DIR, FRAMEWORK (apk or jar with the framework's resources.arsc: android-all
#   14's jar, or Debian's /usr/share/android-framework-res/framework-res.apk),
#   AAPT (default aapt), JAVA (default java), RES_FIXUP (default true),
#   EXTRA_RES (':'-separated res folders of stand-ins, linked after the app's res, so that the
#   app's res wins on a clash) and EXTRA_PACKAGES (':'-separated packages that also get an R).
set -euo pipefail
: "${BUILD_DIR:?}" "${SRC_DIR:?}" "${AAR_DIR:?}" "${FRAMEWORK:?}"
TEST_AAR_DIR=${TEST_AAR_DIR:-}
AAPT=${AAPT:-aapt}
for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: $tool not found (apt-get install aapt unzip)" >&2; exit 1; }
done
shopt -s nullglob

OUT=$BUILD_DIR/android
rm -rf "$OUT"
mkdir -p "$OUT/gen" "$OUT/assets" "$BUILD_DIR/classes" "$BUILD_DIR/test-classes/com/android/tools"

explode() { # folder-with-.aar-files sub-folder-of-$OUT
  local a
  for a in "$1"/*.aar; do
    mkdir -p "$OUT/$2/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$OUT/$2/$(basename "$a" .aar)"
  done
  # copy-dependencies never deletes: drop the copies so that a changed dependency list
  # leaves no stale AAR behind (the next build copies them again)
  rm -f "$1"/*.aar
}
unpack_classes() { # aar-folder destination
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
}
manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

explode "$AAR_DIR" aar
if [ -n "$TEST_AAR_DIR" ]; then explode "$TEST_AAR_DIR" aar-test; fi
if [ "${RES_FIXUP:-true}" = true ]; then
  "${JAVA:-java}" "$(dirname "$0")/ResFixup.java" "$OUT"/aar/*/res
fi

APP_PKG=$(manifest_pkg "$SRC_DIR/AndroidManifest.xml")
res=()
if [ -d "$SRC_DIR/res" ]; then res+=(-S "$SRC_DIR/res"); fi
IFS=: read -ra extra_res <<< "${EXTRA_RES:-}"
for d in "${extra_res[@]}"; do res+=(-S "$d"); done
if [ -d "$SRC_DIR/assets" ]; then cp -R "$SRC_DIR/assets/." "$OUT/assets/"; fi
IFS=: read -ra pkgs <<< "${EXTRA_PACKAGES:-}"
for d in "$OUT"/aar/*; do
  unpack_classes "$d" "$BUILD_DIR/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then cp -R "$d/assets/." "$OUT/assets/"; fi
  if [ -s "$d/R.txt" ]; then
    p=$(manifest_pkg "$d/AndroidManifest.xml")
    # a library R that the sources already hold is built from the sources, once
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ ! -f "$SRC_DIR/java/${p//.//}/R.java" ]; then pkgs+=("$p"); fi
  fi
done
for d in "$OUT"/aar-test/*; do unpack_classes "$d" "$BUILD_DIR/test-classes"; done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# On a clash the first -S wins: the app's res, then the AARs in folder-name order.
"$AAPT" package -f -m --auto-add-overlay \
  -M "$SRC_DIR/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res[@]}" \
  -A "$OUT/assets" \
  -J "$OUT/gen" \
  ${extra:+--extra-packages "$extra"} \
  -F "$OUT/resources.ap_"

cp "$SRC_DIR/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
# Robolectric 4.18.1's DefaultManifestFactory reads only these three keys (android_merged_
# resources / _assets are ignored): resources and assets come from the apk.
cat > "$BUILD_DIR/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res.sh: R.java for $APP_PKG + $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -c .) library packages, $(( ${#res[@]} / 2 )) res folders"

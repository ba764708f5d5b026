#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml). Needs: bash, sed, unzip (or python3),
# Debian packages `aapt` and `android-framework-res`.
#
#  0. copy src/main/java into target/built-sources, less the first-commit files that excluded-sources.txt
#     lists (files not built yet); that copy is the build's source directory
#  1. unpack every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
#     into target/aar/<artifactId>/ (classes.jar, res/, R.txt, AndroidManifest.xml, libs/)
#  2. extract classes.jar + libs/*.jar of each AAR into target/classes (main scope)
#     or target/test-classes (test-only AARs) -> they are on javac's, kotlinc's and surefire's class path
#  3. patch the AARs' res/ so Debian's aapt (Android 10) accepts them against API-29 framework-res
#  4. aapt package: R.java for the app package and every AAR package that has resources
#     (--extra-packages) into target/generated-sources/aapt, plus the resource apk for Robolectric
set -euo pipefail
export LC_ALL=C

BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
APP_PACKAGE=${3:?manifest package}
OWN_PACKAGES=${4:-}   # colon-separated packages whose R the code imports besides APP_PACKAGE
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

AAR_FILES=$TARGET/aar-files
AAR_DIR=$TARGET/aar
GEN=$TARGET/generated-sources/aapt
APK=$TARGET/android/resources.ap_

# --- 0. the sources to build ---
BUILT=$TARGET/built-sources
rm -rf "$BUILT"; mkdir -p "$BUILT"
( cd "$BASEDIR/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort ) > "$TARGET/all-sources.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASEDIR/excluded-sources.txt" | sort -u > "$TARGET/excluded-sources.sorted"
comm -23 "$TARGET/all-sources.txt" "$TARGET/excluded-sources.sorted" > "$TARGET/built-sources.txt"
( cd "$BASEDIR/src/main/java" && tr '\n' '\0' < "$TARGET/built-sources.txt" | xargs -0 -r cp -p --parents -t "$BUILT" )

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # zip dest
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else python3 -m zipfile -e "$1" "$2"; fi
}

rm -rf "$AAR_DIR" "$GEN"
mkdir -p "$AAR_DIR" "$GEN" "$TARGET/classes" "$TARGET/test-classes" "$(dirname "$APK")"

for aar in "$AAR_FILES"/test/*.aar; do
  name=$(basename "$aar" .aar)
  if [ -f "$AAR_FILES/main/$name.aar" ]; then aar="$AAR_FILES/main/$name.aar"; out="$TARGET/classes"
  else out="$TARGET/test-classes"; fi
  extract "$aar" "$AAR_DIR/$name"
  for jar in "$AAR_DIR/$name/classes.jar" "$AAR_DIR/$name"/libs/*.jar; do
    [ -f "$jar" ] && extract "$jar" "$out"
  done
done
rm -f "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/META-INF/MANIFEST.MF"

# --- res patches for aapt 1 (Debian, Android 10) + framework-res API 29 ---
for values in "$AAR_DIR"/*/res/values*/*.xml; do
  [ -f "$values" ] || continue
  sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
    "$values"
done
# (1) aapt 1 knows no <id name=".."/> (activity, lifecycle-runtime/-viewmodel, savedstate)
# (2) aapt 1 rejects re-declaring a framework attr with a format inside declare-styleable (constraintlayout)
# (3) android:lStar is API 31, absent from framework-res 29 (core 1.7+ ColorStateListItem); a local attr
#     named android_lStar keeps the field R.styleable.ColorStateListItem_android_lStar that core's code reads

RES_ARGS=(-S "$BASEDIR/src/main/res")
EXTRA=()
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && EXTRA+=("$pkg")
  fi
done
IFS=: read -r -a OWN <<< "$OWN_PACKAGES"
EXTRA+=("${OWN[@]}")
EXTRA_PACKAGES=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)

# assets: the SDK's own (src/main/assets) and the example game's (example/assets), which Robolectric
# serves as the app's assets
ASSETS=$TARGET/android/assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for a in "$BASEDIR/src/main/assets" "$BASEDIR/example/assets"; do
  [ -d "$a" ] && cp -r "$a"/. "$ASSETS"/
done

CMD=(aapt package -f -m --auto-add-overlay
  -M "$BASEDIR/src/main/AndroidManifest.xml"
  "${RES_ARGS[@]}"
  -I "$FRAMEWORK_RES"
  -A "$ASSETS"
  -J "$GEN"
  --extra-packages "$EXTRA_PACKAGES"
  -F "$APK")
printf '%q ' "${CMD[@]}" > "$TARGET/android/aapt-command.txt"
"${CMD[@]}"

#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project root.
# For every AAR that maven-dependency-plugin copied to target/aar-files:
#   - unzip it to target/aar/NAME, and its classes.jar (and libs/*.jar) into target/classes,
#     which is on every compile and test classpath (META-INF/*.kotlin_module kept);
#   - take its res/ (when not empty) and its package (from its AndroidManifest.xml);
#   - mend the values XML forms that Debian's aapt v1 predates.
# Then one aapt call writes R.java for the app and every library package into
# target/generated-sources/r, and the resource APK Robolectric loads: target/resources.apk.
set -euo pipefail
cd "$(dirname "$0")/.."

AAR_FILES=target/aar-files
AAR_DIR=target/aar
CLASSES=target/classes
R_DIR=target/generated-sources/r
APK=target/resources.apk
MANIFEST=src/main/AndroidManifest.xml
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "aar-res.sh: needs aapt and $FRAMEWORK_RES (apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi
if [ ! -f "$MANIFEST" ]; then
  echo "aar-res.sh: $MANIFEST is missing" >&2
  exit 1
fi

rm -rf "$AAR_DIR" "$R_DIR"
mkdir -p "$AAR_DIR" "$CLASSES" "$R_DIR"

res_args=()
packages=()
shopt -s nullglob
for aar in "$AAR_FILES"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$AAR_DIR/$name
  unzip -q -o "$aar" -d "$dir"

  # classes (no -x here: under set -e an unmatched exclude pattern exits 11)
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$CLASSES"; fi
  done

  # package, for --extra-packages (only libraries that have resources have an R)
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  has_res=
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then has_res=1; fi
  if [ -n "$pkg" ] && { [ -n "$has_res" ] || [ -s "$dir/R.txt" ]; }; then
    packages+=("$pkg")
  fi
  [ -n "$has_res" ] || continue

  # mend values XML for aapt v1
  for xml in "$dir"/res/values*/*.xml; do
    sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:\([^"]*\)"[[:space:]]*/>#<attr name="android:\1"/>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr format="float" name="android_lStar"/>#g' \
      "$xml"
  done
  res_args+=(-S "$dir/res")
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

app_res=()
[ -d src/main/res ] && app_res=(-S src/main/res)

extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)")
fi

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  "${app_res[@]}" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$R_DIR" \
  -F "$APK" \
  "${extra[@]}"

echo "aar-res.sh: $(ls "$AAR_FILES"/*.aar | wc -l) AARs, R for ${#packages[@]} library packages, $APK"

#!/bin/bash
# Turns the AARs that maven-dependency-plugin copied (OUT/aars, OUT/aars-test) into classes on the
# class path, and compiles src/main/res with every AAR's res through aapt2: R.java for the app and
# each library package, and OUT/resources.ap_ for Robolectric.
# usage: android-res.sh <basedir> <buildDir> <appPackage> <framework-res.apk>
set -euo pipefail
BASE=$1 OUT=$2 PKG=$3 FRAMEWORK=$4
AAR_DIR=$OUT/aar FLAT=$OUT/aapt2
rm -rf "$AAR_DIR" "$FLAT" "$OUT/generated-sources/r"
mkdir -p "$AAR_DIR" "$FLAT" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r"

unpack_classes() { # aar-dir dest
  if [ -f "$1/classes.jar" ]; then (cd "$2" && jar xf "$1/classes.jar"); fi
  if [ -d "$1/libs" ]; then for j in "$1"/libs/*.jar; do [ -e "$j" ] && (cd "$2" && jar xf "$j"); done; fi
  return 0
}

RES_ARGS=() PKGS=()
for aar in "$OUT"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); d=$AAR_DIR/$name
  mkdir -p "$d" && (cd "$d" && jar xf "$aar")
  unpack_classes "$d" "$OUT/classes"
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$FLAT/$name.zip"
    RES_ARGS+=(-R "$FLAT/$name.zip")
  fi
done
for aar in "$OUT"/aars-test/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$OUT/aars/$(basename "$aar")" ] && continue
  d=$AAR_DIR/test-$(basename "$aar" .aar); mkdir -p "$d" && (cd "$d" && jar xf "$aar")
  unpack_classes "$d" "$OUT/test-classes"
done

aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | { grep -v "^$PKG\$" || true; } | sort -u | paste -sd: -)
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")
aapt2 link -I "$FRAMEWORK" --auto-add-overlay --manifest "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" -R "$FLAT/app.zip" "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA" --java "$OUT/generated-sources/r" -o "$OUT/resources.ap_"

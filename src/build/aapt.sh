#!/usr/bin/env bash
# Generates R.java (app + every AAR package that has resources) and the
# resource APK that Robolectric loads, using Debian's aapt (v1).
# Usage: aapt.sh <project.basedir> <project.build.directory>
set -euo pipefail
BASE="$1"
OUT="$2"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAR_DIR="$OUT/aar/main"
GEN="$OUT/generated-sources/r"
APK="$OUT/app-resources.ap_"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

res_args=()
pkgs=()
if [ -d "$AAR_DIR" ]; then
  for d in "$AAR_DIR"/*/; do
    d="${d%/}"
    [ -d "$d/res" ] || continue
    [ -n "$(ls -A "$d/res")" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n1 | cut -d'"' -f2)
    [ -n "$pkg" ] || { echo "no package in $d/AndroidManifest.xml" >&2; exit 1; }
    # aapt2-only shorthand <id name="x"/> (lifecycle, savedstate...) -> aapt v1 form
    { grep -rlE '<id name=' "$d/res" --include='*.xml' || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    res_args+=(-S "$d/res")
    pkgs+=("$pkg")
  done
fi
pkgs+=(com.library)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"
mkdir -p "$GEN"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  ${extra:+--extra-packages "$extra"} \
  -F "$APK"

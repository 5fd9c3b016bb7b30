#!/usr/bin/env bash
# Called by Maven in generate-sources:  aapt1-res.sh OUTDIR
# Links src/main/res (and src/main/assets) with the AARs' res/ through Debian's aapt (v1), against
# framework-res.apk (API 29), and writes:
#   OUTDIR/app.ap_      compiled resources + binary manifest + assets; Robolectric reads it
#                       (src/test/resources/com/android/tools/test_config.properties)
#   OUTDIR/r/...        the app's R.java in the manifest's package and in every package the sources
#                       import R from (R_PACKAGES below), and one R.java per AAR package
set -euo pipefail
OUT=$1; ROOT=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
LIBS=$ROOT/.aar/libs.txt
# The sources import the app's R under these packages too (each gets the same R class).
R_PACKAGES="app app.res res ralvetra resources app.resources billing app.billing com.lanbenix.languagepicker"
[ -f "$LIBS" ] || { echo "missing $LIBS: run bash tools/aar-setup.sh first" >&2; exit 1; }
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "Debian's aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$OUT/res" "$OUT/r" "$OUT/R.txt" "$OUT/app.ap_"; mkdir -p "$OUT/res" "$OUT/r"
app_pkg=$(grep -o 'package="[^"]*"' "$ROOT/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)

# aapt v1 keeps the first definition it sees: the app's res first, then the libraries, top level first.
cp -r "$ROOT/src/main/res" "$OUT/res/app"; S=(-S "$OUT/res/app"); A=(); i=0
[ -d "$ROOT/src/main/assets" ] && A+=(-A "$ROOT/src/main/assets")
while read -r lib; do
  [ -d "$lib/assets" ] && A+=(-A "$lib/assets")
  [ -d "$lib/res" ] || continue
  i=$((i+1)); cp -r "$lib/res" "$OUT/res/$i"; S+=(-S "$OUT/res/$i")
done < <(tac "$LIBS")
bash "$ROOT/tools/aapt1-sanitize.sh" "$OUT/res"
aapt package -f -m -J "$OUT/r" --output-text-symbols "$OUT" -M "$ROOT/src/main/AndroidManifest.xml" \
  "${S[@]}" -I "$FW" --auto-add-overlay ${A[@]+"${A[@]}"} -F "$OUT/app.ap_" 2>&1 | { grep -v 'has no default translation' || true; }
# androidx.core reads R.styleable.X_android_lStar: give it the index of the stand-in slot X_lStarAapt1
sed -n 's/^int styleable \(.*\)_lStarAapt1 \([0-9]*\)$/int styleable \1_android_lStar \2/p' "$OUT/R.txt" >> "$OUT/R.txt"
app_r="$OUT/r/${app_pkg//.//}/R.java"
for p in $R_PACKAGES; do
  mkdir -p "$OUT/r/${p//.//}"
  sed "s/^package $app_pkg;/package $p;/" "$app_r" > "$OUT/r/${p//.//}/R.java"
done
n=$(bash "$ROOT/tools/gen-lib-r.sh" "$OUT")
echo "aapt1-res: R for $app_pkg (+ $(wc -w <<< "$R_PACKAGES") aliases) + $n library packages, $i libraries' res"

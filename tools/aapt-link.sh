#!/usr/bin/env bash
# aapt-link.sh MANIFEST APP_RES AARS_DIR GEN_DIR APK_OUT
# Links the app's res/ with every unpacked AAR's res/ (aapt v1, Debian package 'aapt'),
# writes R.java for the app package (all symbols) and, via library-r.pl, a small R.java for each
# library package into GEN_DIR, and the binary resource table + manifest into APK_OUT (for Robolectric).
set -euo pipefail
manifest=$1 app_res=$2 aars=$3 gen=$4 apk=$5
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}  # API 29
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

set +o pipefail  # a patch with nothing to patch is no failure
# --- make AAR resources digestible for aapt v1 against API-29 framework resources ---
# 1. -v31 resources name framework colors newer than API 29 (@android:color/system_accent1_600, ...):
#    replace each @android:color/x that framework-res lacks by a grey, so every resource (and R field) stays
aapt dump resources "$framework" | perl -ne 'print "$1\n" if /spec resource 0x\w+ android:(\w+\/[\w.]+):/' > "$aars/framework-symbols.txt"
find "$aars" -path '*/res/*' -name '*.xml' -exec grep -l '@android:color/' {} + | xargs -r perl -i -pe '
  BEGIN { open F, "<", "'"$aars"'/framework-symbols.txt"; while (<F>) { chomp; $fw{$_} = 1 } }
  s/\@android:color\/([\w.]+)/$fw{"color\/$1"} ? $& : "#FF808080"/ge;'
# 2. android:lStar (API 31): in androidx.core's ColorStateListItem styleable swap in an app attr named
#    android_lStar, so R.styleable.ColorStateListItem_android_lStar (read by core's code) still exists;
#    in color state lists use core's own app:lStar instead
find "$aars" -path '*/res/values*' -name '*.xml' -exec grep -l '<attr name="android:lStar"' {} + | xargs -r \
  perl -i -pe 's/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/'
find "$aars" -path '*/res/*' -name '*.xml' -exec grep -l 'android:lStar=' {} + | xargs -r perl -0777 -i -pe '
  s/android:lStar=/app:lStar=/g;
  s/<selector\b(?![^>]*xmlns:app=)/<selector xmlns:app="http:\/\/schemas.android.com\/apk\/res-auto"/;'
# 3. aapt2-only syntax in values: <id name="x"/> shorthand; format= on android: attrs in styleables;
#    fractions in <dimen> (aapt v1 takes them only as <item type="dimen">)
find "$aars" -path '*/res/values*' -name '*.xml' -exec grep -lE '<dimen name="[^"]*">[^<]*%<|<id name=|<attr [^>]*format="[^"]*"[^>]*name="android:|<attr name="android:[^"]*" format=' {} + | xargs -r \
  perl -i -pe 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
               s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;
               s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
               s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g;'
# 4. forward references to ids declared further down a layout (aapt2 accepts them, aapt v1 does not)
find "$aars" -path '*/res/layout*' -name '*.xml' -exec grep -l '"@id/' {} + | xargs -r perl -i -pe 's/"\@id\//"\@+id\//g'
# 5. <macro> (aapt2 only, Material >= 1.8): inline every @macro/x, then drop the <macro> elements
macros=$(find "$aars" -path '*/res/values*' -name '*.xml' -exec grep -h '<macro name=' {} + || true)
if [ -n "$macros" ]; then
  printf '%s\n' "$macros" | perl -ne 'print "$1\t$2\n" if /<macro name="([^"]+)">([^<]*)<\/macro>/' > "$aars/macros.tsv"
  find "$aars" -path '*/res/*' -name '*.xml' -exec grep -lE '@macro/|<macro ' {} + | xargs -r perl -i -pe '
    BEGIN { open M, "<", "'"$aars"'/macros.tsv"; while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
    1 while s/\@macro\/([A-Za-z0-9_.]+)/$m{$1}/g;
    $_ = "" if /^\s*<macro name=/;'
fi

set -o pipefail
# --- one -S per AAR res dir (app first: leftmost wins) ---
res_args=(-S "$app_res")
for d in "$aars"/*/; do case $(basename "$d") in com.android.support.*|android.arch.*) continue;; esac; [ -d "$d/res" ] && res_args+=(-S "$d/res"); done
rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
(set -x; aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" "${res_args[@]}" \
  -J "$gen" --output-text-symbols "$(dirname "$apk")" -F "$apk")
# --- R classes of the libraries (their code reads e.g. androidx.appcompat.R$styleable) ---
perl "$(dirname "$0")/library-r.pl" "$(dirname "$apk")/R.txt" "$gen" "$aars"/*/

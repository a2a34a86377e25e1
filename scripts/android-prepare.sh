#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml). Expects the AARs that
# maven-dependency-plugin:copy-dependencies put under <build>/aar-files/{main,test}.
#  1. unpacks every AAR into <build>/aars/{main,test}/<repository path>/
#  2. explodes each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or
#     target/test-classes (test), which puts them on javac's and surefire's class path
#  3. runs Debian's aapt: R.java for the app package + every AAR package that has resources
#     (--extra-packages), app res overriding library res (--auto-add-overlay), and <build>/app.ap_
# Usage: android-prepare.sh <basedir> <build-dir>
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?build dir}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "missing $tool: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

explode() { # $1 = main|test, $2 = classes dir
  local kind=$1 classes=$2 aar dir
  mkdir -p "$classes" "$OUT/aars/$kind"
  [ -d "$OUT/aar-files/$kind" ] || return 0
  while IFS= read -r aar; do
    dir="$OUT/aars/$kind/${aar#"$OUT/aar-files/$kind/"}"; dir=${dir%.aar}
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      # META-INF is left out; unzip exits 11 when nothing is left to extract: fine.
      [ -f "$jar" ] || continue
      x=(); unzip -Z1 "$jar" | grep -q '^META-INF/' && x=(-x 'META-INF/*')
      rc=0; unzip -qq -o "$jar" "${x[@]}" -d "$classes" || rc=$?
      [ "$rc" -eq 0 ] || [ "$rc" -eq 11 ] || { echo "unzip $jar failed: $rc" >&2; exit "$rc"; }
    done
  done < <(find "$OUT/aar-files/$kind" -name '*.aar' | LC_ALL=C sort)
}
explode main "$OUT/classes"
explode test "$OUT/test-classes"

GEN="$OUT/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
RES_ARGS=(-S "$BASE/src/main/res")   # first -S wins over the later ones
PKGS=()
while IFS= read -r manifest; do
  dir=$(dirname "$manifest")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  # only libraries with resources (non-empty R.txt) refer to their own R class
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then PKGS+=("$pkg"); fi
done < <(find "$OUT/aars/main" -name AndroidManifest.xml | LC_ALL=C sort)
EXTRA=$( ((${#PKGS[@]})) && printf '%s\n' "${PKGS[@]}" | LC_ALL=C sort -u | paste -sd: - || true)
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$OUT/app.ap_"

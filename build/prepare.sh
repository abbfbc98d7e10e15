#!/usr/bin/env bash
# prepare.sh <basedir> <app-package>
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied
#   target/aars/main/*.aar  (compile+runtime scope AARs)
#   target/aars/all/*.aar   (all scopes incl. test, e.g. androidx.test:monitor)
# It
#   0. copies src/main/java into target/main-src less the paths that build/excluded.txt lists (files
#      that do not compile yet), and jetifies AARs and jars whose classes still use the support libraries;
#   1. unpacks each AAR; extracts classes.jar (+ libs/*.jar) into target/classes (main AARs)
#      or target/test-classes (test-only AARs) so Maven's compilers and Surefire see them;
#   2. runs Debian's aapt over src/main/res + every AAR's res/, writing R.java for the app and
#      for every library package (--extra-packages) into target/generated-sources/aapt and the
#      compiled resources to target/app-res.apk;
#   3. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
set -euo pipefail
BASEDIR=${1:?basedir}
APP_PACKAGE=${2:?app package}
cd "$BASEDIR"
T=target
AAPT=${AAPT:-aapt}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
RES=src/main/res
ASSETS=src/main/assets
U=$T/aar-unpacked
GEN=$T/generated-sources/aapt

command -v "$AAPT" >/dev/null || { echo "aar-prep: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "aar-prep: $FW not found (apt-get install android-framework-res)" >&2; exit 1; }

# 0. the sources that are compiled
rm -rf "$T/main-src"; cp -r src/main/java "$T/main-src"
while read -r line; do
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  [ -n "$line" ] || continue
  ( cd "$T/main-src" && shopt -s globstar nullglob && for f in $line; do rm -rf "$f"; done )
done < build/excluded.txt

rm -rf "$U" "$GEN"
mkdir -p "$U" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

extra_pkgs=()
res_args=()
shopt -s nullglob
for aar in "$T"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  case "$name" in
    androidx.*|com.google.*) ;;  # built on androidx already
    *)
      unzip -p "$aar" classes.jar > "$T/probe.jar" 2>/dev/null || true
      if [ "$( { unzip -p "$T/probe.jar" 2>/dev/null || true; } | grep -ac 'android/support/' || true)" != 0 ]; then
        mkdir -p "$T/jetified"
        java -cp "$T/jetifier/*" build/Jetify.java "$aar" "$T/jetified/$name.aar"
        cp "$T/jetified/$name.aar" "$aar"
        if [ -f "$T/aars/main/$name.aar" ]; then cp "$aar" "$T/aars/main/$name.aar"; fi
      fi
      ;;
  esac
  d="$U/$name"
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if [ -f "$T/aars/main/$name.aar" ]; then dest="$T/classes"; else dest="$T/test-classes"; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  pkg=$( { grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" || true; } | head -1 | sed 's/package="\(.*\)"/\1/')
  has_res=no
  # aapt1 cannot read some aapt2-era constructs in AAR values: rewrite them.
  #  - <id name="x"/>                         -> <item type="id" name="x"/>
  #  - <attr format="float" name="android:y"/> (re-declaring a framework attr's format) -> <attr name="android:y"/>
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
      s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    '
    # aapt1 rejects a forward reference "@id/x" that comes before "@+id/x" in the same file (aapt2 does not)
    find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); has_res=yes; fi
  # A library needs its own R class when it has resources or its R.txt lists any (from its deps).
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && { [ $has_res = yes ] || [ -s "$d/R.txt" ]; }; then
    case " ${extra_pkgs[*]} " in *" $pkg "*) ;; *) extra_pkgs+=("$pkg");; esac
  fi
done

# plain jars on the support libraries (target/support-jars): jetified into target/classes, ahead of the originals
for jar in "$T"/support-jars/*.jar; do
  mkdir -p "$T/jetified"
  java -cp "$T/jetifier/*" build/Jetify.java "$jar" "$T/jetified/$(basename "$jar")"
  unzip -q -o "$T/jetified/$(basename "$jar")" -d "$T/classes" -x 'META-INF/*'
done

# the app's own res, copied so the same forward-reference fix can be applied without touching src/
rm -rf "$T/res-main"; cp -r "$RES" "$T/res-main"
find "$T/res-main" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'

assets_args=()
[ -d "$ASSETS" ] && assets_args=(-A "$ASSETS")
extra=""
if [ ${#extra_pkgs[@]} -gt 0 ]; then extra=$(IFS=:; echo "${extra_pkgs[*]}"); fi

echo "aar-prep: aapt over $((${#res_args[@]} / 2)) AAR res dirs, extra packages: $extra"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FW" -S "$T/res-main" "${res_args[@]}" "${assets_args[@]}" \
  -J "$GEN" -F "$T/app-res.apk" \
  ${extra:+--extra-packages "$extra"}

ABS=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ABS/$MANIFEST
android_resource_apk=$ABS/$T/app-res.apk
android_merged_assets=$ABS/$ASSETS
android_custom_package=$APP_PACKAGE
PROPS
echo "aar-prep: done"

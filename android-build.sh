#!/bin/sh
# Run by exec-maven-plugin (generate-sources) in the project root; $1 = java.home of the Maven JVM.
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, makes R with aapt and
# builds the stand-in native libraries from stubs/native.
set -e
JH=${1:-${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}}
T=target; RES_ARGS=""; PKGS=""
mkdir -p $T/classes $T/generated-sources/r $T/native $T/android
for aar in $T/aar/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "../$(basename "$aar")")
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar")
  # aapt v1 rejects <id name=".."/> (lifecycle/savedstate 2.3+): rewrite as <item type="id">
  [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  [ -d "$d/res" ] && RES_ARGS="$RES_ARGS -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES_ARGS \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/android/resources.ap_ --extra-packages "${PKGS#:}"
for c in stubs/native/*.c; do
  gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o $T/native/lib$(basename "$c" .c).so "$c"
done

#!/bin/sh
# Unpacks the AARs named in android-libs/pom.xml: each to target/unpacked/<name> (its res/ is linked by aapt.sh),
# and merges their classes.jar and libs/*.jar into target/android-libs.jar (a system dependency of the app's pom).
set -e
cd "$(dirname "$0")"
[ -f target/android-libs.jar ] && [ target/android-libs.jar -nt pom.xml ] && exit 0
tmp=target/tmp-$$
rm -rf "$tmp"
mvn -B -q dependency:copy-dependencies -DoutputDirectory="$tmp/aar" -DexcludeTransitive=true
mkdir -p "$tmp/unpacked" "$tmp/merged"
for aar in "$tmp"/aar/*.aar; do
  dir=$tmp/unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$tmp/merged" -x 'META-INF/*' 2>/dev/null || true
  done
done
# ARouter 1.5.2 names the old support library's Fragment and ActivityCompat; the app is on AndroidX, so ARouter's
# classes and its route processor are mapped as Gradle's Jetifier maps them (the processor into the local repository).
python3 jetify.py "$tmp/merged/com/alibaba/android/arouter"
python3 jetify.py "$tmp/aar/arouter-compiler-1.5.2.jar" "$tmp/arouter-compiler.jar"
mvn -B -q install:install-file -Dfile="$tmp/arouter-compiler.jar" -DgroupId=com.alibaba -DartifactId=arouter-compiler \
  -Dversion=1.5.2-androidx -Dpackaging=jar
(cd "$tmp/merged" && jar cf ../android-libs.jar .)
# Replaced by renames, so that a build reading the old files is not cut off midway.
[ -d target/unpacked ] && mv target/unpacked "target/old-$$"
mv "$tmp/unpacked" target/unpacked
mv "$tmp/android-libs.jar" target/android-libs.jar
rm -rf "$tmp" "target/old-$$"

#!/bin/sh
# Unpacks the AARs named in android-libs/pom.xml: each to target/unpacked/<artifactId> (its res/ is linked by aapt.sh),
# and merges their classes.jar and libs/*.jar into target/android-libs.jar (a system dependency of the app's pom).
set -e
cd "$(dirname "$0")"
[ -f target/android-libs.jar ] && [ target/android-libs.jar -nt pom.xml ] && exit 0
rm -rf target
mvn -B -q dependency:copy-dependencies -DoutputDirectory=target/aar -DexcludeTransitive=true -Dmdep.stripVersion=false
mkdir -p target/unpacked target/merged
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/unpacked/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d target/merged -x 'META-INF/*' 2>/dev/null || true
  done
done
(cd target/merged && jar cf ../android-libs.jar .)
rm -rf target/merged

#!/usr/bin/env bash
# Unzips each AAR copied to $1/aar-files into $1/aars/<name>/ and merges its classes.jar into $1/classes
# (androidx.test:monitor, a test-only library, goes to $1/test-classes-aar instead).
set -e
t=$1
rm -rf "$t/aars" "$t/test-classes-aar"; mkdir -p "$t/aars" "$t/classes" "$t/test-classes-aar"
for f in "$t"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "$t/aars/$n"
  unzip -q -o "$f" -d "$t/aars/$n"
  dest="$t/classes"; case "$n" in monitor-*) dest="$t/test-classes-aar";; esac
  [ -f "$t/aars/$n/classes.jar" ] && unzip -q -o "$t/aars/$n/classes.jar" -d "$dest" -x 'META-INF/*.version' 'META-INF/MANIFEST.MF'
  for j in "$t/aars/$n"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF'; done
done
exit 0

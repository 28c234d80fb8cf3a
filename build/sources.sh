#!/usr/bin/env bash
# Lays out the sources that the build compiles: every file under src/main/java
# except those named in build/left-out.txt (one path a line, relative to
# src/main/java; '#' starts a comment).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=${1:?usage: sources.sh OUT_DIR}
rm -rf "$out"
mkdir -p "$out"
cp -al "$root/src/main/java/." "$out/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$root/build/left-out.txt" | { grep -v '^$' || true; } | (cd "$out" && xargs -r -d '\n' rm -f --)
# Stand-ins for SDKs that no reachable registry serves (stubs/line: the LINE SDK).
cp -al "$root/stubs/line/." "$out/"

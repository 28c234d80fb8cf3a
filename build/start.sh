#!/usr/bin/env bash
# Starts the program: builds it, then runs app.start.StartMain, which starts the stand-in server on a
# loopback port and MainActivity inside Robolectric, prints the screen's text and saves a PNG.
# Usage: build/start.sh [belvalia://link] [screen.png]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -ntp -DskipTests verify dependency:build-classpath \
  -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
cd app
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" app.start.StartMain "$@"

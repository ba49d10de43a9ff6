#!/bin/bash
# Starts the backend stand-in (Backend.java) in the background on 127.0.0.1, waits until it
# listens and prints its pid. Usage: stubs/backend/run.sh [port]   (log: target/backend.log)
cd "$(dirname "$0")/../.." || exit 1
PORT=${1:-7080}
FASTJSON=${FASTJSON_JAR:-$HOME/.m2/repository/com/alibaba/fastjson/1.2.83/fastjson-1.2.83.jar}
LOG=target/backend.log
mkdir -p target
if [ ! -f stubs/backend.p12 ]; then
  keytool -genkeypair -keyalg RSA -keystore stubs/backend.p12 -storetype PKCS12 -storepass changeit \
    -keypass changeit -alias backend -dname CN=localhost -validity 36500 \
    -ext SAN=ip:127.0.0.1,dns:localhost >/dev/null 2>&1
fi
java -cp "$FASTJSON" stubs/backend/Backend.java stubs/backend/seed.json "$PORT" >"$LOG" 2>&1 </dev/null &
PID=$!
for _ in $(seq 1 600); do
  if grep -q "backend ready on $PORT" "$LOG"; then echo "$PID"; exit 0; fi
  kill -0 "$PID" 2>/dev/null || break
  sleep 0.1
done
echo "backend did not start, see $LOG" >&2
kill "$PID" 2>/dev/null
exit 1

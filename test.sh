#!/bin/sh
# Runs the start on each case and compares its whole output.
mvn -q compile dependency:copy-dependencies
classpath="$PWD/target/classes:$PWD/target/dependency/*"
cd "$(mktemp -d)"
pass=0 fail=0
run() {
	[ "$(java -Dfile.encoding=UTF-8 -cp "$classpath" org.bukkit.Bukkit "$@")" = "$expected" ] && pass=$((pass + 1)) || { fail=$((fail + 1)); echo "failed: $*"; }
}
# No config.yml: chat stays in its world; /global.
expected="[to a] <a> hi
[to b] <a> hi
[w1] <a> hi
[to c] §cYou don't have permission to do this!
[to a] §cUsage: /global [message]
[to a] §c[Global] §r<a§r> x y 
[to b] §c[Global] §r<a§r> x y 
[to c] §c[Global] §r<a§r> x y "
run a@w1@op b@w1 c@w2 "a: hi" "c: /global x" "a: /global" "a: /global x y"
# config.yml: a group joins w1 and w2, not w; the format.
mkdir -p plugins/WelroVel
echo "{format: '%WORLD% %PLAYER%: %MESSAGE%', groups: ['g:w1,w2', 'h:w']}" >plugins/WelroVel/config.yml
expected="[to a] w2 b: %PLAYER%
[to b] w2 b: %PLAYER%
[w2] w2 b: %PLAYER%"
run a@w1 b@w2 c@w "b: %PLAYER%"
echo "$pass passed, $fail failed"
[ $fail = 0 ]

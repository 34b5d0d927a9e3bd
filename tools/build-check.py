#!/usr/bin/env python3
"""Compiles the build outside Maven, fast, and tells which files fail and why.

  python3 tools/build-check.py                 errors of the build as it stands (all of src/main/java
                                                but not-yet-built.txt, with stubs/ and the generated R)
  python3 tools/build-check.py FILE...         the same with these listed files taken in: their errors
  python3 tools/build-check.py --settle [FILE...]
                                                takes FILE... (or every listed file, with --all) in, then puts
                                                back on the list each file that fails, round after round, until the
                                                rest compiles; prints what came in
FILE is a path under src/main/java (with or without that prefix). Kotlin goes first, then javac, as in the
Maven build. It needs the libs modules built once: mvn -q -B install -DskipTests -pl libs,test-libs -am
(their AARs' res/ feed the resource step, app/resources.py, which it runs first).
"""
import fcntl, os, re, shutil, subprocess, sys, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
LIST = os.path.join(ROOT, 'not-yet-built.txt')
WORK = os.path.join(ROOT, 'app/target/build-check')
KV = '2.2.21'
TEST_JARS = re.compile(r'\.aar$|/test-libs/|/org/robolectric/(?!android-all)|/junit/junit/|/hamcrest')


def mvn_classpath(pom, out):
    newest = max(os.path.getmtime(p) for p in (pom, os.path.join(ROOT, 'libs/pom.xml'), os.path.join(ROOT, 'pom.xml')))
    if not os.path.exists(out) or os.path.getmtime(out) < newest:
        os.makedirs(os.path.dirname(out), exist_ok=True)
        subprocess.run(['mvn', '-q', '-B', '-f', pom, 'dependency:build-classpath', '-Dmdep.outputFile=' + out],
                       check=True)
        os.utime(out)
    return [p for p in open(out).read().strip().split(':') if p and not TEST_JARS.search(p)]


def rel(path):
    path = os.path.relpath(os.path.abspath(path), SRC) if os.path.isabs(path) or path.startswith('src/') else path
    return path[len('src/main/java/'):] if path.startswith('src/main/java/') else path


def read_list():
    return [l.strip() for l in open(LIST) if l.strip()]


def left_out():
    return {l.strip() for l in open(os.path.join(ROOT, 'left-out.txt')) if l.strip()}


def make_resources():
    gen = os.path.join(ROOT, 'app/target/generated-sources/r')
    subprocess.run(['python3', os.path.join(ROOT, 'app/resources.py'), ROOT, os.path.join(ROOT, 'libs/target/aar-res'),
                    os.path.join(ROOT, 'app/target/res'), gen, '/usr/share/android-framework-res/framework-res.apk'],
                   check=True, stdout=subprocess.DEVNULL)


def compile_slot():
    # at most five compiles at once on this machine, whichever worktree they run in
    while True:
        for i in range(4):
            f = open('/tmp/build-check-slot-%d' % i, 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(2)


def compile_once(listed):
    slot = compile_slot()
    try:
        return compile_in_slot(listed)
    finally:
        slot.close()


def compile_in_slot(listed):
    tree = os.path.join(WORK, 'src')
    out = os.path.join(WORK, 'kotlin-classes')
    for d in (tree, out, os.path.join(WORK, 'java-classes')):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    javas = []
    for d, _, files in os.walk(SRC):
        for f in files:
            r = os.path.relpath(os.path.join(d, f), SRC)
            if r in listed or r in LEFT_OUT:
                continue
            p = os.path.join(tree, r)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            os.link(os.path.join(SRC, r), p)
            if f.endswith('.java'):
                javas.append(p)
    roots = [tree] + [p for p in (os.path.join(ROOT, 'stubs'), os.path.join(ROOT, 'app/target/generated-sources/r'))
                      if os.path.isdir(p)]
    for extra in roots[1:]:
        for d, _, files in os.walk(extra):
            javas += [os.path.join(d, f) for f in files if f.endswith('.java')]
    cp = ':'.join(mvn_classpath(os.path.join(ROOT, 'app/pom.xml'), os.path.join(WORK, 'app.cp')))
    kc = mvn_classpath(os.path.join(ROOT, 'tools/kotlinc/pom.xml'), os.path.join(WORK, 'kotlinc.cp'))
    plugins = ['-Xplugin=' + j for j in kc if re.search(r'(compose-compiler|parcelize-compiler|serialization-compiler)', j)]
    r = subprocess.run(['java', '-Xmx8g', '-Xss16m', '-cp', ':'.join(kc), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-d', out, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-cp', cp, '-nowarn',
                        '-Xskip-prerelease-check', '-Xnullability-annotations=@android.annotation:warn',
                        '-opt-in=androidx.compose.material.ExperimentalMaterialApi',
                        '-opt-in=androidx.compose.material3.ExperimentalMaterial3Api'] + plugins + roots,
                       capture_output=True, text=True, cwd=ROOT)
    log = re.sub(r'(file://)?\S*build-check/src/', 'src/main/java/', r.stdout + r.stderr)
    if r.returncode != 0:
        return 'kotlin', log
    with open(os.path.join(WORK, 'javas.txt'), 'w') as f:
        f.write('\n'.join(javas))
    r = subprocess.run(['javac', '-J-Xmx4g', '-proc:none', '--release', '17', '-Xmaxerrs', '1000000', '-nowarn',
                        '-encoding', 'UTF-8', '-cp', out + ':' + cp, '-d', os.path.join(WORK, 'java-classes'),
                        '@' + os.path.join(WORK, 'javas.txt')], capture_output=True, text=True)
    log = re.sub(r'\S*build-check/src/', 'src/main/java/', r.stdout + r.stderr)
    return ('javac' if r.returncode != 0 else None), log


def failing(log):
    return set(re.findall(r'^(?:e: )?src/main/java/(\S+?\.(?:kt|java)):\d+(?::\d+)?:? error', log, re.M))


LEFT_OUT = left_out()


def main(args):
    make_resources()
    settle = '--settle' in args
    everything = '--all' in args
    taken = {rel(a) for a in args if not a.startswith('--')}
    listed = read_list()
    if everything:
        taken = set(listed)
    missing = [t for t in taken if not os.path.exists(os.path.join(SRC, t))]
    if missing:
        sys.exit('no such file under src/main/java: ' + ' '.join(missing))
    if not settle:
        stage, log = compile_once(set(listed) - taken)
        bad = failing(log)
        shown = bad & taken if taken and bad & taken else bad
        for line in log.splitlines():
            m = re.match(r'^(?:e: )?src/main/java/(\S+?\.(?:kt|java)):', line)
            if not m or m.group(1) in shown or not taken:
                print(line)
        if stage is None:
            print('build-check: the build compiles' + (' with ' + str(len(taken)) + ' file(s) taken in' if taken else ''))
        elif not bad:
            print(log[-5000:])
        print(f'build-check: {stage or "no"} errors; failing files: {len(bad)}')
        sys.exit(1 if stage else 0)
    out = set(listed) - taken
    rounds = 0
    while True:
        rounds += 1
        stage, log = compile_once(out)
        if stage is None:
            break
        bad = failing(log) - out
        if not bad:
            print(log[-5000:])
            sys.exit('build-check: the compiler failed without naming a file')
        print(f'build-check: round {rounds}: {stage} errors in {len(bad)} file(s), put back on the list', flush=True)
        out |= bad
    came_in = sorted(set(listed) - out)
    with open(LIST, 'w') as f:
        f.writelines(l + '\n' for l in listed if l in out)
        f.writelines(l + '\n' for l in sorted(out - set(listed)))
    print('\n'.join(came_in))
    print(f'build-check: {len(came_in)} file(s) came into the build; {len(out)} stay on the list')


if __name__ == '__main__':
    main(sys.argv[1:])

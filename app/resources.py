#!/usr/bin/env python3
"""The resource step of the build (run by app/pom.xml before compiling).

1. Stages the AARs' res/ (from libs/target/aar-res) for Debian's aapt, which is Android 10's: <macro> and
   <id> tags and qualifiers newer than API 29 are left out, and an attr that two libraries define is kept once.
2. Pins the ids that the tree's given R files name (public.xml), for each resource that exists.
3. Runs aapt on src/main/AndroidManifest.xml, src/main/res and the staged res: the resource package that
   Robolectric reads (app/target/resources.ap_) and the symbol table.
4. Writes R.java for every R package that the code names (all symbols) and for every library (its own symbols),
   except where a given R file in the tree is that class (those files are listed in left-out.txt).
Usage: resources.py ROOT AAR_RES OUT_DIR GEN_DIR FRAMEWORK_APK
"""
import collections, os, re, shutil, subprocess, sys

root, aar_res, out, gen, framework = sys.argv[1:6]
src = os.path.join(root, 'src/main/java')
res = os.path.join(root, 'src/main/res')
stage = os.path.join(out, 'res-staged')
shutil.rmtree(stage, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)

NEW_QUALIFIER = re.compile(r'-v(3\d|[4-9]\d)\b')
defined_attrs = set()
macros = {}
dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
android_attrs = set(re.findall(r'spec resource 0x\w+ android:attr/(\w+)', dump))
newer_attrs = {}  # android attrs newer than the framework: they become attrs of the app


def drop_newer_android_attrs(text):
    """Attributes of android newer than API 29 are left out of XML files and styles."""
    def unknown(name):
        return name not in android_attrs
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    return re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) and m.group(1) not in
                  ('name', 'type', 'id') else m.group(0), text)


def expand_macros(text):
    for _ in range(5):
        text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def rewrite_values(text):
    text = re.sub(r'<macro\b[^>]*?(/>|>.*?</macro>)', '', text, flags=re.S)
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'<dimen\s+name="(\w+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    out_parts, pos = [], 0
    styleables = [m.span() for m in re.finditer(r'<declare-styleable\b.*?</declare-styleable>', text, flags=re.S)]
    # an attr that an earlier library (or android) defines becomes a plain reference in a styleable, and goes
    # where it stands alone
    for m in re.finditer(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', text, flags=re.S):
        attrs = m.group(1)
        n = re.search(r'\bname="([^"]+)"', attrs)
        if not n:
            continue
        name = n.group(1)
        defines = 'format=' in attrs or (m.group(3) or '').strip()
        if not defines and not (name.startswith('android:') and name[8:] not in android_attrs):
            continue
        if name.startswith('android:') and name[8:] not in android_attrs:
            newer_attrs[name[8:]] = re.search(r'format="([^"]+)"', attrs)
            out_parts.append(text[pos:m.start()])
            out_parts.append('<attr name="%s"/>' % name[8:])
            pos = m.end()
        elif name in defined_attrs or name.startswith('android:'):
            out_parts.append(text[pos:m.start()])
            inside = any(a <= m.start() < b for a, b in styleables)
            out_parts.append('<attr name="%s"/>' % name if inside else '')
            pos = m.end()
        else:
            defined_attrs.add(name)
    out_parts.append(text[pos:])
    return ''.join(out_parts)


def stage_res(name, res_dir):
    target = os.path.join(stage, name)
    for d, _, files in os.walk(res_dir):
        rel = os.path.relpath(d, res_dir)
        if NEW_QUALIFIER.search(rel):
            continue
        for f in files:
            os.makedirs(os.path.join(target, rel), exist_ok=True)
            p = os.path.join(d, f)
            if rel.startswith('values') and f.endswith('.xml'):
                with open(p, encoding='utf-8') as fh:
                    text = drop_newer_android_attrs(rewrite_values(expand_macros(fh.read())))
                with open(os.path.join(target, rel, f), 'w', encoding='utf-8') as fh:
                    fh.write(text)
            elif f.endswith('.xml'):
                with open(p, encoding='utf-8', errors='replace') as fh:
                    text = fh.read()
                with open(os.path.join(target, rel, f), 'w', encoding='utf-8') as fh:
                    fh.write(drop_newer_android_attrs(expand_macros(text)))
            else:
                shutil.copy(p, os.path.join(target, rel, f))
    return target


def names_in(res_dir):
    """(type, name) of the resources a res folder defines."""
    found = set()
    for d, _, files in os.walk(res_dir):
        kind = os.path.basename(d).split('-')[0]
        for f in files:
            p = os.path.join(d, f)
            if kind == 'values':
                text = open(p, encoding='utf-8').read()
                for m in re.finditer(r'<(item|string|color|dimen|bool|integer|array|string-array|integer-array|'
                                     r'plurals|style|attr|declare-styleable|drawable|fraction)\b([^>]*)>', text):
                    tag, attrs = m.group(1), m.group(2)
                    n = re.search(r'\bname="([^"]+)"', attrs)
                    if not n:
                        continue
                    t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
                    if tag == 'item':
                        t = (re.search(r'\btype="([^"]+)"', attrs) or [None, None])[1]
                    if t:
                        found.add((t, n.group(1).replace('.', '_')))
                for m in re.finditer(r'@\+id/(\w+)', text):
                    found.add(('id', m.group(1)))
            else:
                found.add((kind, f.split('.')[0]))
                if f.endswith('.xml'):
                    for m in re.finditer(r'@\+id/(\w+)', open(p, encoding='utf-8', errors='replace').read()):
                        found.add(('id', m.group(1)))
    return found


# 1. libraries, in a fixed order; the old support libraries duplicate AndroidX and are left out
libraries = []
for name in sorted(os.listdir(aar_res)):
    base = os.path.join(aar_res, name)
    if name.startswith('com.android.support.'):
        continue
    manifest = os.path.join(base, 'AndroidManifest.xml')
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1) if os.path.exists(manifest) else None
    rtxt = os.path.join(base, 'R.txt')
    symbols = [l.split()[1:3] for l in open(rtxt)] if os.path.exists(rtxt) else []
    libraries.append((name, package, symbols, os.path.join(base, 'res')))

if os.path.isdir(res):
    project_names = names_in(res)
    for d, _, files in os.walk(res):
        for f in files:
            if os.path.basename(d).startswith('values') and f.endswith('.xml'):
                for m in re.finditer(r'<attr\s+name="([^":]+)"[^>]*format=', open(os.path.join(d, f)).read()):
                    defined_attrs.add(m.group(1))
else:
    project_names = set()
for _, _, _, r in libraries:
    for d, _, files in os.walk(r):
        for f in files:
            if os.path.basename(d).startswith('values') and f.endswith('.xml'):
                for m in re.finditer(r'<macro\s+name="(\w+)"\s*>(.*?)</macro>', open(os.path.join(d, f), encoding='utf-8').read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()
staged = [stage_res(name, r) for name, _, _, r in libraries if os.path.isdir(r)]
existing = set(project_names)
for s in staged:
    existing |= names_in(s)

# 2. ids pinned by the given R files of the tree
given = {}
given_files = collections.defaultdict(list)
for d, _, files in os.walk(src):
    for f in files:
        if not re.match(r'R(\$\w+)?(\.2)?\.java$', f):
            continue
        p = os.path.join(d, f)
        text = open(p, encoding='utf-8').read()
        package = re.search(r'package\s+([\w.]+);', text).group(1)
        given_files[package].append(os.path.relpath(p, src))
        kind = re.match(r'R\$(\w+)', f)
        kind = kind.group(1) if kind else None
        for line in text.splitlines():
            c = re.search(r'class\s+(\w+)\s*\{', line)
            if c and not c.group(1).startswith('R'):
                kind = c.group(1)
            v = re.search(r'(?:\bint\s+|^\s*)(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
            if v and kind:
                given[(kind, v.group(1))] = int(v.group(2), 0)
pins = os.path.join(stage, '_pins', 'values')
os.makedirs(pins)
with open(os.path.join(pins, 'public.xml'), 'w') as fh:
    fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), value in sorted(given.items(), key=lambda kv: kv[1]):
        if kind == 'id':
            fh.write('  <item type="id" name="%s"/>\n' % name)
        if kind == 'id' or (kind, name) in existing:
            fh.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, value))
    for name, fmt in sorted(newer_attrs.items()):
        if name not in defined_attrs:
            fh.write('  <attr name="%s" format="%s"/>\n' % (name, fmt.group(1) if fmt else
                                                           'reference|string|integer|boolean|color|float|dimension|fraction'))
    fh.write('</resources>\n')

# 3. aapt
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
symbols_dir = os.path.join(out, 'symbols')
shutil.rmtree(symbols_dir, ignore_errors=True)
os.makedirs(symbols_dir)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', framework,
       '-J', symbols_dir, '--output-text-symbols', symbols_dir, '-F', os.path.join(out, 'resources.ap_'),
       '-S', os.path.join(stage, '_pins')]
if os.path.isdir(res):
    cmd += ['-S', res]
if os.path.isdir(os.path.join(root, 'src/main/assets')):
    # the assets go in the package too: Robolectric lists each package's assets/ when it looks a font up
    cmd += ['-A', os.path.join(root, 'src/main/assets')]
for s in staged:
    cmd += ['-S', s]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit('aapt failed')

# 4. R classes
table = collections.OrderedDict()
for line in open(os.path.join(symbols_dir, 'R.txt')):
    kind_java, kind, name, value = line.rstrip('\n').split(' ', 3)
    table.setdefault(kind, []).append((kind_java, name, value))


def write_r(package, wanted=None):
    lines = ['package %s;' % package, '', 'public final class R {']
    for kind, entries in table.items():
        chosen = [e for e in entries if wanted is None or (kind, e[1]) in wanted
                  or (kind == 'styleable' and (kind, e[1].split('_')[0]) in wanted)]
        if not chosen:
            continue
        lines.append('  public static final class %s {' % kind)
        for kind_java, name, value in chosen:
            if kind_java == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
                # a styleable index of an android attr newer than the framework keeps its android_ name too
                # (libraries' classes read e.g. ColorStateListItem_android_lStar)
                styleable, _, attr = name.partition('_')
                if kind == 'styleable' and attr in newer_attrs:
                    lines.append('    public static final int %s_android_%s = %s;' % (styleable, attr, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(gen, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as fh:
        fh.write('\n'.join(lines) + '\n')


# R packages that the code names: imported R classes, and R used in a file's own package
code_packages = set()
for d, _, files in os.walk(src):
    for f in files:
        if not f.endswith(('.kt', '.java')):
            continue
        text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
        for m in re.finditer(r'^import\s+([\w.]+)\.R(?:\.\w+)?(?:\s+as\s+\w+)?;?\s*$', text, re.M):
            code_packages.add(m.group(1))
        for m in re.finditer(r'\b((?:[a-z]\w*\.)+)R\.(?:id|string|drawable|layout|color|dimen|style|styleable|attr|'
                             r'font|anim|raw|menu|array|bool|integer|plurals|xml|mipmap)\b', text):
            code_packages.add(m.group(1)[:-1])
        own = re.search(r'^package\s+([\w.]+)', text, re.M)
        if own and re.search(r'(?<![\w.])R\.(id|string|drawable|layout|color|dimen|style|styleable|attr|font|anim|'
                             r'raw|menu|array|bool|integer|plurals|xml|mipmap)\.', text) and \
                not re.search(r'^import\s+[\w.]+\.R\b', text, re.M):
            code_packages.add(own.group(1))
code_packages.discard('android')
left_out = []
library_packages = {}
for name, package, symbols, _ in libraries:
    if package and symbols:
        library_packages.setdefault(package, set()).update((k, n) for k, n in symbols)
for package in sorted(code_packages | set(library_packages)):
    if package in code_packages:
        write_r(package)
    else:
        write_r(package, library_packages[package])
    left_out += given_files.get(package, [])
with open(os.path.join(out, 'given-r-replaced.txt'), 'w') as fh:
    fh.write(''.join(p + '\n' for p in sorted(left_out)))
config = os.path.join(out, 'test-config', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
    fh.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
        manifest, os.path.join(out, 'resources.ap_'), re.search(r'package="([^"]+)"', open(manifest).read()).group(1)))
    if os.path.isdir(os.path.join(root, 'src/main/assets')):
        fh.write('android_merged_assets=%s\n' % os.path.join(root, 'src/main/assets'))
print('resources: %d pinned ids, %d R packages (%d of them libraries)' % (
    sum(1 for k in given if k in existing or k[0] == 'id'), len(code_packages | set(library_packages)), len(library_packages)))

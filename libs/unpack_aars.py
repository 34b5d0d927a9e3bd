#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied: their classes (classes.jar and libs/*.jar) into one class folder,
each META-INF/*.kotlin_module kept under a name of its own, and their res/ and manifest for aapt.
Usage: unpack_aars.py AAR_DIR CLASSES_DIR RES_DIR"""
import io, os, shutil, sys, zipfile

aars, classes, res = sys.argv[1:4]
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(aars)):
    if not name.endswith('.aar'):
        continue
    stem = name[:-4]
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        jars = [n for n in aar.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for j in jars:
            with zipfile.ZipFile(io.BytesIO(aar.read(j))) as jar:
                for entry in jar.infolist():
                    if entry.is_dir():
                        continue
                    target = entry.filename
                    if target.startswith('META-INF/') and target.endswith('.kotlin_module'):
                        target = 'META-INF/' + stem + '-' + os.path.basename(target)
                    path = os.path.join(classes, target)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as out:
                        out.write(jar.read(entry))
        extracted = [n for n in aar.namelist() if (n.startswith('res/') or n in ('AndroidManifest.xml', 'R.txt')) and not n.endswith('/')]
        if extracted:
            base = os.path.join(res, stem)
            shutil.rmtree(base, ignore_errors=True)
            for n in extracted:
                path = os.path.join(base, n)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as out:
                    out.write(aar.read(n))

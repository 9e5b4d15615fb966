#!/usr/bin/env python3
"""Android resource step for a Maven build (no Gradle, no Android SDK).

Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied every AAR
(copy-dependencies, includeTypes=aar, useRepositoryLayout) to $BUILD_DIR/aar-files.

1. unpacks each AAR to $BUILD_DIR/aars/<g>_<a>_<v>/
2. extracts each AAR's classes.jar and libs/*.jar into $BUILD_DIR/classes (the compile/test class path)
3. copies each AAR's res/ to $BUILD_DIR/aar-res/<name>/ rewriting what Debian's aapt (v1, Android 10) rejects:
   <id name=x/> (aapt2 shorthand), <macro> (aapt2 only, inlined), duplicate android: attrs in a declare-styleable
4. builds $BUILD_DIR/android/framework-ext.apk: a tiny package "android" (id 0x01) holding the framework
   resources newer than API 29 that the resources reference (android:lStar, @android:color/system_*, ...)
   with their real IDs read from the android-all jar, so aapt links against framework-res.apk (API 29) + that
5. runs aapt: R.java of the app package -> $BUILD_DIR/generated-sources/aapt, R.txt, binary resources ->
   $BUILD_DIR/android/resources.ap_; then an R class per AAR package (symbols from its R.txt, values from the
   merged R.txt), compiled by javac straight into $BUILD_DIR/classes
6. writes $BUILD_DIR/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources mode)
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

env = os.environ
BASEDIR = env['BASEDIR']
BUILD = env['BUILD_DIR']
APP_PACKAGE = env['APP_PACKAGE']
MIN_SDK = env.get('MIN_SDK', '21')
TARGET_SDK = env.get('TARGET_SDK', '35')
ANDROID_ALL_JAR = env['ANDROID_ALL_JAR']
AAPT = env.get('AAPT', 'aapt')
FRAMEWORK_RES = env.get('FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
MANIFEST = env.get('MANIFEST', os.path.join(BASEDIR, 'src/main/AndroidManifest.xml'))
APP_RES = env.get('APP_RES', os.path.join(BASEDIR, 'src/main/res'))
APP_ASSETS = env.get('APP_ASSETS', os.path.join(BASEDIR, 'src/main/assets'))

AAR_FILES = os.path.join(BUILD, 'aar-files')
AARS = os.path.join(BUILD, 'aars')
AAR_RES = os.path.join(BUILD, 'aar-res')
CLASSES = os.path.join(BUILD, 'classes')
OUT = os.path.join(BUILD, 'android')
GEN = os.path.join(BUILD, 'generated-sources', 'aapt')


def log(msg):
    print(f'[android-res] {msg}', flush=True)


def need_aapt():
    if shutil.which(AAPT) is None or not os.path.exists(FRAMEWORK_RES):
        sys.exit("[android-res] needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res")


# ---------------------------------------------------------------- 1 + 2: unpack AARs, extract classes
def unpack_aars():
    aars = []
    for f in sorted(glob.glob(os.path.join(AAR_FILES, '**', '*.aar'), recursive=True)):
        rel = os.path.relpath(f, AAR_FILES).split(os.sep)     # g/r/o/u/p/artifact/version/artifact-version.aar
        group, art, ver = '.'.join(rel[:-3]), rel[-3], rel[-2]
        name = f'{group}_{art}_{ver}'
        d = os.path.join(AARS, name)
        stamp = os.path.join(d, '.unpacked')
        if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(f)):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
            with zipfile.ZipFile(f) as z:
                z.extractall(d)
            jars = [os.path.join(d, 'classes.jar')] + sorted(glob.glob(os.path.join(d, 'libs', '*.jar')))
            for j in jars:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        for e in z.infolist():
                            if e.is_dir() or e.filename in ('META-INF/MANIFEST.MF', 'module-info.class') \
                                    or e.filename.startswith('META-INF/versions/'):
                                continue
                            z.extract(e, CLASSES)
            open(stamp, 'w').close()
        aars.append((name, d))
    return aars


def aar_package(d):
    try:
        m = re.search(r'\bpackage="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read())
        return m.group(1) if m else None
    except FileNotFoundError:
        return None


# ---------------------------------------------------------------- 3: rewrite resources for aapt v1
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)


def dedupe_styleable(m):
    seen, out = set(), []
    # split into <attr .../> or <attr ...>...</attr> chunks
    for chunk in re.findall(r'<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>|[^<]+|<!--.*?-->|<[^>]*>', m.group(2), re.S):
        n = re.match(r'<attr\b[^>]*?\sname="([^"]+)"', chunk)
        if n:
            if n.group(1) in seen:
                continue
            seen.add(n.group(1))
            if n.group(1).startswith('android:'):   # a framework attr may not be given a format again
                chunk = re.sub(r'\sformat="[^"]*"', '', chunk)
        out.append(chunk)
    return m.group(1) + ''.join(out) + m.group(3)


def prepare_res(aars):
    macros = {}
    for name, d in aars:
        for f in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
            t = open(f, encoding='utf-8').read()
            for m in MACRO.finditer(t):
                macros[m.group(1)] = m.group(2).strip()
    # macros may refer to macros
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)

    def fix(text, is_values):
        if is_values:
            text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
            text = MACRO.sub('', text)
            text = STYLEABLE.sub(dedupe_styleable, text)
            # aapt2 takes a fraction in <dimen>, aapt v1 only in <item type="dimen">
            text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
        else:   # aapt2 accepts @id/x before the @+id/x that defines it (forward reference in a layout), aapt v1 does not
            text = re.sub(r'"@id/', '"@+id/', text)
        if '@macro/' in text:
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        return text

    dirs = []
    for name, d in aars:
        src = os.path.join(d, 'res')
        if not os.path.isdir(src) or not os.listdir(src):
            continue
        dst = os.path.join(AAR_RES, name)
        stamp = os.path.join(AAR_RES, name + '.stamp')
        if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(d, '.unpacked'))):
            shutil.rmtree(dst, ignore_errors=True)
            for root, _, files in os.walk(src):
                rel = os.path.relpath(root, src)
                os.makedirs(os.path.join(dst, rel), exist_ok=True)
                for fn in files:
                    s, t = os.path.join(root, fn), os.path.join(dst, rel, fn)
                    if fn.endswith('.xml'):
                        text = open(s, encoding='utf-8').read()
                        open(t, 'w', encoding='utf-8').write(fix(text, rel.split(os.sep)[0].startswith('values')))
                    else:
                        shutil.copy2(s, t)
            open(stamp, 'w').close()
        dirs.append(dst)
    return dirs


# ---------------------------------------------------------------- 4: framework resources newer than API 29
def framework_ext(res_dirs):
    fw_names = os.path.join(OUT, 'framework-res-names.txt')
    if not os.path.exists(fw_names):
        dump = subprocess.run([AAPT, 'dump', 'resources', FRAMEWORK_RES], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)', dump)))
        open(fw_names, 'w').write('\n'.join(names) + '\n')
    known = set(open(fw_names).read().split())
    refs = set()
    for rd in res_dirs:
        for f in glob.glob(os.path.join(rd, '**', '*.xml'), recursive=True):
            t = open(f, encoding='utf-8', errors='replace').read()
            refs.update(f'{a}/{b}' for a, b in re.findall(r'@android:([a-z]+)/([A-Za-z0-9_.]+)', t))
            refs.update(f'attr/{a}' for a in re.findall(r'\?(?:android:attr/|android:)([A-Za-z0-9_]+)', t))
            refs.update(f'attr/{a}' for a in re.findall(r'name="android:([A-Za-z0-9_]+)"', t))
            refs.update(f'attr/{a}' for a in re.findall(r'\sandroid:([A-Za-z0-9_]+)\s*=', t))
    missing = sorted(r for r in refs if r not in known)
    if not missing:
        return None
    key = hashlib.sha1(('\n'.join(missing) + ANDROID_ALL_JAR).encode()).hexdigest()[:12]
    apk = os.path.join(OUT, f'framework-ext-{key}.apk')
    if os.path.exists(apk):
        return apk
    types = sorted({r.split('/')[0] for r in missing})
    jp = subprocess.run(['javap', '-cp', ANDROID_ALL_JAR, '-constants'] + [f'android.R${t}' for t in types],
                        capture_output=True, text=True).stdout
    ids, cur = {}, None
    for line in jp.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m:
            cur = m.group(1)
            continue
        m = re.search(r'public static final int (\w+) = (-?\d+);', line)
        if m and cur:
            ids[f'{cur}/{m.group(1)}'] = int(m.group(2)) & 0xffffffff
    placeholder = {'attr': '<attr name="{n}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
                   'color': '<color name="{n}">#ff000000</color>', 'dimen': '<dimen name="{n}">0dp</dimen>',
                   'string': '<string name="{n}"></string>', 'bool': '<bool name="{n}">false</bool>',
                   'integer': '<integer name="{n}">0</integer>', 'style': '<style name="{n}"/>',
                   'id': '<item type="id" name="{n}"/>'}
    pub, vals, unknown = [], [], []
    for r in missing:
        t, n = r.split('/')
        if r not in ids or t not in placeholder:
            unknown.append(r)
            continue
        pub.append(f'  <public type="{t}" name="{n}" id="0x{ids[r]:08x}"/>')
        vals.append('  ' + placeholder[t].format(n=n))
    if unknown:
        log(f'WARNING: framework resources neither in framework-res.apk nor provided by the stand-in: {unknown}')
    wd = os.path.join(OUT, 'framework-ext')
    shutil.rmtree(wd, ignore_errors=True)
    os.makedirs(os.path.join(wd, 'res', 'values'))
    open(os.path.join(wd, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(wd, 'res', 'values', 'public.xml'), 'w').write('<resources>\n' + '\n'.join(pub) + '\n</resources>\n')
    open(os.path.join(wd, 'res', 'values', 'values.xml'), 'w').write('<resources>\n' + '\n'.join(vals) + '\n</resources>\n')
    subprocess.run([AAPT, 'package', '-f', '-x', '-M', os.path.join(wd, 'AndroidManifest.xml'),
                    '-S', os.path.join(wd, 'res'), '-F', apk], check=True)
    log(f'framework stand-in for {len(pub)} resources newer than framework-res.apk: {apk}')
    return apk


# ---------------------------------------------------------------- 4b: type ids when the app pins some (public.xml)
VALUE_TAGS = {'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'plurals': 'plurals',
              'integer': 'integer', 'fraction': 'fraction', 'bool': 'bool', 'color': 'color', 'dimen': 'dimen',
              'string': 'string', 'style': 'style'}


def type_pins(res_dirs):
    '''aapt v1 lays out a type with no <public> id from the first free slot, and aborts unless slot 0 holds attr.
    When the app's public.xml pins attr elsewhere (ids of a checked-in R), give every other type present a free
    id above 1 with one <public> entry, so that slot 0 stays empty.'''
    pinned = {}
    for f in glob.glob(os.path.join(APP_RES, 'values*', '*.xml')):
        for typ, tid in re.findall(r'<public\s+type="(\w+)"[^>]*\sid="0x7f([0-9a-f]{2})', open(f, encoding='utf-8').read()):
            pinned[typ] = int(tid, 16)
    if pinned.get('attr', 1) == 1:
        return None
    names = {}
    for rd in res_dirs:
        for sub in sorted(os.listdir(rd)):
            typ = sub.split('-')[0]
            for f in sorted(glob.glob(os.path.join(rd, sub, '*'))):
                if typ != 'values':
                    names.setdefault(typ, os.path.basename(f).split('.')[0])
                    continue
                for tag, attrs in re.findall(r'<([\w-]+)((?:\s+[\w:]+="[^"]*")*)\s*/?>', open(f, encoding='utf-8', errors='replace').read()):
                    n = re.search(r'\bname="([^"]+)"', attrs)
                    it = re.search(r'\btype="(\w+)"', attrs)
                    typ2 = it.group(1) if tag == 'item' and it else VALUE_TAGS.get(tag)
                    if n and typ2:
                        names.setdefault(typ2, n.group(1))
    free = (i for i in range(2, 0x100) if i not in pinned.values())
    pub = [f'  <public type="{t}" name="{n}" id="0x7f{next(free):02x}0000"/>' for t, n in sorted(names.items()) if t not in pinned]
    d = os.path.join(OUT, 'type-pins')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'values'))
    open(os.path.join(d, 'values', 'type_pins.xml'), 'w').write('<resources>\n' + '\n'.join(pub) + '\n</resources>\n')
    return d


# ---------------------------------------------------------------- 5: manifest, assets, aapt
def app_manifest():
    t = open(MANIFEST, encoding='utf-8').read()
    if '<uses-sdk' not in t:
        t = re.sub(r'(<manifest\b[^>]*>)', r'\1\n    <uses-sdk android:minSdkVersion="%s" android:targetSdkVersion="%s" />'
                   % (MIN_SDK, TARGET_SDK), t, count=1)
    out = os.path.join(OUT, 'AndroidManifest.xml')
    open(out, 'w', encoding='utf-8').write(t)
    return out


def merge_assets(aars):
    dst = os.path.join(OUT, 'assets')
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    for src in [d for _, d in aars] + [None]:
        a = APP_ASSETS if src is None else os.path.join(src, 'assets')
        if os.path.isdir(a):
            shutil.copytree(a, dst, dirs_exist_ok=True)   # app assets copied last: they win
    return dst


# ---------------------------------------------------------------- 5b: R classes of the AAR packages
def parse_rtxt(path):
    '''R.txt lines: "int attr name 0x7f010001" / "int[] styleable Name { 0x1, 0x2 }" / "int styleable Name_attr 3"'''
    out = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def library_r_classes(aars):
    '''Like AGP: each library package gets an R class holding the symbols its R.txt names, with the app's values.
    Compiled straight into target/classes (they are not compiled as sources: 100+ big R.java files would slow kotlinc).'''
    app = parse_rtxt(os.path.join(OUT, 'R.txt'))
    by_pkg = {}
    for _, d in aars:
        pkg, rtxt = aar_package(d), os.path.join(d, 'R.txt')
        if pkg and pkg != APP_PACKAGE and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            by_pkg.setdefault(pkg, {}).update(parse_rtxt(rtxt))
    key = hashlib.sha1(repr(sorted((k, sorted(v)) for k, v in by_pkg.items())).encode()
                       + open(os.path.join(OUT, 'R.txt'), 'rb').read()).hexdigest()
    stamp = os.path.join(OUT, 'library-r.stamp')
    if os.path.exists(stamp) and open(stamp).read() == key:
        return len(by_pkg)
    src = os.path.join(OUT, 'library-r-src')
    shutil.rmtree(src, ignore_errors=True)
    files, missing = [], 0
    for pkg, syms in sorted(by_pkg.items()):
        types = {}
        for (typ, name) in syms:
            if (typ, name) not in app:
                missing += 1
                continue
            jt, val = app[(typ, name)]
            types.setdefault(typ, []).append((jt, name, val))
        body = [f'package {pkg};', '', 'public final class R {', '  private R() {}']
        for typ in sorted(types):
            body.append(f'  public static final class {typ} {{')
            body.append(f'    private {typ}() {{}}')
            for jt, name, val in sorted(types[typ], key=lambda x: x[1]):
                if jt == 'int[]':
                    body.append(f'    public static final int[] {name} = {{ {val.strip("{} ")} }};')
                else:
                    body.append(f'    public static final int {name} = {val};')
            body.append('  }')
        body.append('}')
        f = os.path.join(src, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(f), exist_ok=True)
        open(f, 'w').write('\n'.join(body) + '\n')
        files.append(f)
    if missing:
        log(f'note: {missing} symbols named in AAR R.txt files are not in the merged resources (left out)')
    argfile = os.path.join(OUT, 'library-r-files.txt')
    open(argfile, 'w').write('\n'.join(files) + '\n')
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '8', '-d', CLASSES, '@' + argfile], check=True)
    open(stamp, 'w').write(key)
    return len(by_pkg)


def main():
    need_aapt()
    for d in (AARS, AAR_RES, CLASSES, OUT, GEN):
        os.makedirs(d, exist_ok=True)
    aars = unpack_aars()
    res_dirs = prepare_res(aars)
    all_res = ([APP_RES] if os.path.isdir(APP_RES) else []) + res_dirs
    ext = framework_ext(all_res)
    pins = type_pins(all_res)
    all_res += [pins] if pins else []
    manifest = app_manifest()
    assets = merge_assets(aars)
    apk = os.path.join(OUT, 'resources.ap_')
    cmd = [AAPT, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest] + (['-I', ext] if ext else []) + ['-I', FRAMEWORK_RES]
    for d in all_res:
        cmd += ['-S', d]
    cmd += ['-A', assets, '-J', GEN, '-F', apk, '--custom-package', APP_PACKAGE,
            '--min-sdk-version', MIN_SDK, '--target-sdk-version', TARGET_SDK]
    if env.get('EXTRA_PACKAGES'):   # R classes of the code's other packages, with the same ids
        cmd += ['--extra-packages', env['EXTRA_PACKAGES']]
    cmd += ['--output-text-symbols', OUT]
    open(os.path.join(OUT, 'aapt-command.txt'), 'w').write(' '.join(cmd) + '\n')
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(f'[android-res] aapt failed (command in {OUT}/aapt-command.txt)')
    n = library_r_classes(aars)
    log(f'{len(aars)} AARs, {len(res_dirs)} with resources, {apk}; R.java for {APP_PACKAGE}, compiled R classes for {n} AAR packages')
    # ------------------------------------------------------------ 6: Robolectric binary resources
    cfg_dir = os.path.join(BUILD, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_merged_assets={assets}\n'
                f'android_resource_apk={apk}\nandroid_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()

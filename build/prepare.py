#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for; run by exec-maven-plugin at generate-sources.

1. Copies src/main/java, less the files on build/left-out.txt, to target/generated-sources/main-java.
2. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes).
3. Copies each AAR's res/ and rewrites what Debian's aapt (API 29) cannot read.
4. Runs aapt over the manifest merged with the libraries' activities: the app's R (with every library package's R, same final ids) and target/resources.ap_.
5. Writes the test_config.properties that Robolectric reads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
base, target = sys.argv[1], sys.argv[2]
PACKAGE = 'com.ralvevio.driverapp'


def copy_sources():
    out = os.path.join(target, 'generated-sources', 'main-java')
    shutil.rmtree(out, ignore_errors=True)
    left_out = set()
    for line in open(os.path.join(base, 'build', 'left-out.txt')):
        line = line.split('#')[0].strip()
        if line:
            left_out.add(line)
    src = os.path.join(base, 'src', 'main', 'java')
    for root, _, files in os.walk(src):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, base)
            if rel in left_out or not name.endswith(('.java', '.kt')):
                continue
            dest = os.path.join(out, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


def aars():
    main = sorted(glob.glob(os.path.join(target, 'aars', 'main', '*.aar')))
    names = {os.path.basename(p) for p in main}
    test = [p for p in sorted(glob.glob(os.path.join(target, 'aars', 'all', '*.aar')))
            if os.path.basename(p) not in names]
    return main, test


def unpack_classes(aar_list, dest):
    stamp = os.path.join(dest, '.aars-unpacked')
    want = '\n'.join(os.path.basename(p) for p in aar_list)
    if os.path.exists(stamp) and open(stamp).read() == want:
        return
    os.makedirs(dest, exist_ok=True)
    for aar in aar_list:
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with z.open(entry) as jar_file:
                        data = jar_file.read()
                    tmp = os.path.join(target, 'tmp.jar')
                    open(tmp, 'wb').write(data)
                    with zipfile.ZipFile(tmp) as jar:
                        for member in jar.namelist():
                            if member.endswith('/') or member.startswith('META-INF/') and member.endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF')):
                                continue
                            jar.extract(member, dest)
                    os.remove(tmp)
    open(stamp, 'w').write(want)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def fix_xml(text, attrs, is_layout):
    def known(name):
        return name in attrs
    # framework attributes newer than API 29: drop them as attributes and as style items
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if known(m.group(1)) else '', text)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>', lambda m: m.group(0) if known(m.group(1)) else '', text, flags=re.S)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*/>', lambda m: m.group(0) if known(m.group(1)) else '', text)
    text = re.sub(r'<attr\s+name="android:(\w+)"[^>]*/>', lambda m: m.group(0) if known(m.group(1)) else '', text)
    text = re.sub(r'<attr\s+name="android:(\w+)"[^>]*>.*?</attr>', lambda m: m.group(0) if known(m.group(1)) else '', text, flags=re.S)
    # format= on android: attrs inside a declare-styleable
    text = re.sub(r'<attr\b[^>]*name="android:\w+"[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    # <id name="x"/> shorthand
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # a dimen holding a percentage
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    if is_layout:
        text = re.sub(r'"@id/', '"@+id/', text)
    return text


def inline_macros(res_dir):
    macros = {}
    for path in glob.glob(os.path.join(res_dir, 'values*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, flags=re.S):
            macros[name] = value.strip()
        new = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
    if not macros:
        return
    for path in glob.glob(os.path.join(res_dir, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def extract_res(aar, attrs):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, 'aar-res', name)
    shutil.rmtree(out, ignore_errors=True)
    package = None
    r_txt = False
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'AndroidManifest.xml':
                package = re.search(r'package="([^"]+)"', z.read(entry).decode('utf-8')).group(1)
            elif entry == 'R.txt':
                r_txt = bool(z.read(entry).strip())
            elif entry.startswith('res/') and not entry.endswith('/'):
                folder = entry.split('/')[1]
                level = re.search(r'-v(\d+)(?:$|-)', folder)
                if level and int(level.group(1)) >= 30:
                    continue
                z.extract(entry, out)
    res = os.path.join(out, 'res')
    if not os.path.isdir(res):
        return None, package, r_txt
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = fix_xml(text, attrs, os.path.basename(os.path.dirname(path)).startswith('layout'))
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
    inline_macros(res)
    return res, package, r_txt


def manifest_activities(aar_list):
    found = []
    for aar in aar_list:
        with zipfile.ZipFile(aar) as z:
            if 'AndroidManifest.xml' not in z.namelist():
                continue
            text = z.read('AndroidManifest.xml').decode('utf-8')
        for block in re.findall(r'<activity\b[^>]*?/>|<activity\b[^>]*?[^/]>.*?</activity>', text, flags=re.S):
            # a library's own theme is not in the app's resources
            block = re.sub(r'\s+android:theme="@style/[^"]*"', '', block)
            found.append(block.replace('${applicationId}', PACKAGE))
    return found


def main():
    copy_sources()
    main_aars, test_aars = aars()
    unpack_classes(main_aars, os.path.join(target, 'classes'))
    unpack_classes(test_aars, os.path.join(target, 'test-classes'))

    attrs = framework_attrs()
    res_dirs, packages = [], []
    for aar in main_aars:
        res, package, r_txt = extract_res(aar, attrs)
        if res:
            res_dirs.append(res)
        if r_txt and package and package != PACKAGE and package not in packages:
            packages.append(package)

    r_src = os.path.join(target, 'generated-sources', 'r')
    symbols = os.path.join(target, 'r-symbols')
    shutil.rmtree(r_src, ignore_errors=True)
    os.makedirs(r_src)
    os.makedirs(symbols, exist_ok=True)
    # the app's manifest with the libraries' activities (test ones too: Robolectric reads the apk's manifest)
    text = open(os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8').read()
    merged = text.replace('</application>', '\n'.join(manifest_activities(main_aars + test_aars)) + '\n</application>')
    manifest = os.path.join(target, 'merged-manifest', 'AndroidManifest.xml')
    os.makedirs(os.path.dirname(manifest), exist_ok=True)
    open(manifest, 'w', encoding='utf-8').write(merged)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest, '-I', FRAMEWORK, '-S', os.path.join(base, 'src', 'main', 'res')]
    for res in res_dirs:
        command += ['-S', res]
    command += ['--extra-packages', ':'.join(packages), '-J', r_src,
                '--output-text-symbols', symbols, '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(command, check=True)

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, 'w').write(
        'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
        % (os.path.join(target, 'resources.ap_'), manifest, PACKAGE))


main()

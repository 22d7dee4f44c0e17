#!/usr/bin/env python3
"""Build step run by Maven (antrun, generate-sources): puts the AAR libraries on the class path and builds the
app's resources with Debian's aapt, the way the Android build would.

1. Each AAR of target/aars/main (target/aars/test) is unpacked; its classes.jar and libs/*.jar go into
   target/classes (target/test-classes).
2. The AARs' res folders are copied with the few rewrites aapt1 needs.
3. The app's res is copied and res/values/public.xml is written: every resource that exists is pinned to its
   value in the project's R.java files (anim excepted: aapt1 wants type 1 to be attr).
4. aapt builds target/resources.ap_ and an R.java for each AAR package (and the app's packages that have no
   R.java in the tree) under target/generated-sources/aapt.
5. target/classes/com/android/tools/test_config.properties tells Robolectric where they are.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
JAVA = os.path.join(ROOT, "src/main/java")
MAX_API = 29  # framework-res.apk of Debian
# packages whose R the code reads but whose R.java the tree lacks
APP_EXTRA_PACKAGES = ["com.selvero.xyxpos.printer"]
# one entry of each library-only type into the slot that keeps the project's type ids free
LIBRARY_TYPE_SLOTS = {"animator": 0x02, "bool": 0x05, "integer": 0x0a, "interpolator": 0x0b,
                      "plurals": 0x0e, "anim": 0x14, "menu": 0x15, "font": 0x16, "transition": 0x17}


def unpack_aars(kind, classes_dir):
    packages = []
    main = set(os.listdir(os.path.join(TARGET, "aars", "main")))
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", kind, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        if kind == "test" and name + ".aar" in main:
            continue
        out = os.path.join(TARGET, "aar-unpacked", name)
        stamp = os.path.join(out, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as j:
                        for entry in j.namelist():
                            if entry.endswith(".class") and not entry.startswith("META-INF/"):
                                j.extract(entry, classes_dir)
            open(stamp, "w").close()
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "res")
        if kind == "main" and os.path.isdir(res) and os.listdir(res):
            packages.append((name, package, res))
    return packages


def rewrite_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>[^<]*</macro>', "", text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'<item\s+name="android:lStar"\s*>[^<]*</item>', "", text)
    text = re.sub(r'<attr\s+name="android:lStar"[^>]*/>', "", text)

    def styleable(m):
        return re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="(android:[^"]+)"\s*(?:format="[^"]*")?',
                      r'<attr name="\1" ', m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    return text


def copy_aar_res(name, src):
    dst = os.path.join(TARGET, "aar-res", name)
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    declared, referenced = set(), set()  # ids declared in values, ids referenced as @id
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)(-|$)", folder)
        if m and int(m.group(1)) > MAX_API:
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(dst, folder, f))
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = rewrite_values(text, macros)
                declared.update(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', text))
            else:
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                for mname, value in macros.items():
                    text = text.replace("@macro/" + mname, value)
            referenced.update(re.findall(r'(?<![+:])@id/([\w.]+)', text))
            open(os.path.join(dst, folder, f), "w", encoding="utf-8").write(text)
    missing = sorted(referenced - declared)
    if missing:
        os.makedirs(os.path.join(dst, "values"), exist_ok=True)
        with open(os.path.join(dst, "values", "zz_referenced_ids.xml"), "w") as out:
            out.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in missing)
                      + "</resources>\n")
    return dst


def project_ids():
    """name -> value of every resource in the project's R.java files (styleable and anim left out)."""
    ids = {}
    for r in glob.glob(os.path.join(JAVA, "**", "R.java"), recursive=True):
        kind = None
        for line in open(r, encoding="utf-8"):
            m = re.search(r"class (\w+) \{", line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
            if m and kind not in (None, "styleable", "anim"):
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "array": "array",
              "string-array": "array", "integer-array": "array", "integer": "integer", "bool": "bool",
              "plurals": "plurals", "attr": "attr"}


def existing_resources(res_dirs):
    """(type, name as R spells it) -> name as the resource spells it"""
    found = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                text = open(path, encoding="utf-8", errors="ignore").read() if f.endswith(".xml") else ""
                if kind == "values":
                    for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
                        if tag in VALUE_TAGS and not name.startswith("android:"):
                            found[(VALUE_TAGS[tag], name.replace(".", "_"))] = name
                    for name in re.findall(r'<(?:enum|flag)\s+name="([^"]+)"', text):
                        found[("id", name)] = name
                    for t, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                        found[(t, name)] = name
                    for name, t in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text):
                        found[(t, name)] = name
                else:
                    found[(kind, f.split(".")[0])] = f.split(".")[0]
                for name in re.findall(r'@\+id/([\w.]+)', text):
                    found[("id", name)] = name
    return found


def write_app_res(aar_res_dirs):
    dst = os.path.join(TARGET, "app-res")
    shutil.rmtree(dst, ignore_errors=True)
    if os.path.isdir(APP_RES):
        shutil.copytree(APP_RES, dst)
    os.makedirs(os.path.join(dst, "values"), exist_ok=True)
    ids = project_ids()
    app = existing_resources([dst])
    libs = existing_resources(aar_res_dirs)
    known = {**libs, **app}
    pinned = [(k, n, v) for (k, n), v in sorted(ids.items(), key=lambda e: e[1]) if (k, n) in known]
    lines = ['  <public type="%s" name="%s" id="0x%08x"/>' % (k, known[(k, n)], v) for k, n, v in pinned]
    # aapt pins an id only where values declare it, not where a layout's @+id does
    in_values = set()
    for f in glob.glob(os.path.join(dst, "values", "*.xml")) + glob.glob(os.path.join(TARGET, "aar-res", "*", "values", "*.xml")):
        in_values.update(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', open(f, encoding="utf-8").read()))
    with open(os.path.join(dst, "values", "zz_layout_ids.xml"), "w") as out:
        out.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % n for k, n, v in pinned
                                           if k == "id" and n not in in_values) + "</resources>\n")
    for kind, slot in LIBRARY_TYPE_SLOTS.items():
        names = sorted(n for k, n in list(libs) + list(app) if k == kind)
        if names:
            lines.append('  <public type="%s" name="%s" id="0x7f%02x0000"/>' % (kind, names[0], slot))
    with open(os.path.join(dst, "values", "public.xml"), "w") as out:
        out.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    return dst


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    libraries = unpack_aars("main", classes)
    unpack_aars("test", test_classes)
    own_r = {os.path.relpath(os.path.dirname(r), JAVA).replace(os.sep, ".")
             for r in glob.glob(os.path.join(JAVA, "**", "R.java"), recursive=True)}
    aar_res = [copy_aar_res(name, res) for name, _, res in libraries]
    app_res = write_app_res(aar_res)
    gen = os.path.join(TARGET, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted({p for _, p, _ in libraries if p not in own_r} | set(APP_EXTRA_PACKAGES))
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", app_res]
    for d in aar_res:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-F", apk, "-J", gen, "--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    # android:lStar (API 31) was dropped above, but library code reads ColorStateListItem_android_lStar
    # (any compat ColorStateList inflation, e.g. a TabLayout): alias it to the library's own lStar entry.
    for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        alias = re.sub(r"(public static final int ColorStateListItem_)(lStar = \d+;)", r"\1\2\n        \1android_\2", text)
        if alias != text:
            open(r, "w", encoding="utf-8").write(alias)
    manifest_package = re.search(r'package="([^"]+)"', open(MANIFEST, encoding="utf-8").read()).group(1)
    if manifest_package in own_r:
        os.remove(os.path.join(gen, *manifest_package.split("."), "R.java"))
    config = os.path.join(classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                  % (apk, MANIFEST, manifest_package))


if __name__ == "__main__":
    main()

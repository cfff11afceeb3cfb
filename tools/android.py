#!/usr/bin/env python3
"""Android-without-Gradle helper for the Maven build. Two commands:

  python3 tools/android.py lock      (by hand, after changing ROOTS) rewrites the locked
                                     dependency list in pom.xml between the LOCK markers.
  python3 tools/android.py prepare   (run by the build, phase generate-sources) copies the
                                     included sources, unpacks the AARs, feeds their res/ to
                                     aapt, and writes Robolectric's test_config.properties.

lock:

Why: AndroidX/Material POMs often name AAR-only artifacts without <type>aar</type>
(Maven then asks for a .jar that does not exist) and pin siblings with ranges like [1.7.1]
that Maven cannot reconcile. So Maven cannot resolve their transitive graph itself.
This script lets Maven *collect* the graph (POMs only, nothing is downloaded), applies
Gradle's rule (highest version of each group:artifact wins), reads each artifact's real
packaging, and writes every node as a direct dependency with exclusions *:*.
Run it after changing ROOTS; commit the changed pom.xml. The build itself never runs it.
"""
import os, re, subprocess, sys, pathlib, xml.etree.ElementTree as ET

# (group:artifact:version[:scope]) -- the libraries the app names itself.
ROOTS = """
androidx.appcompat:appcompat:1.7.1
com.google.android.material:material:1.13.0
androidx.core:core-ktx:1.17.0
androidx.activity:activity-ktx:1.11.0
androidx.activity:activity-compose:1.11.0
androidx.fragment:fragment-ktx:1.8.9
androidx.lifecycle:lifecycle-runtime-ktx:2.9.4
androidx.lifecycle:lifecycle-viewmodel-ktx:2.9.4
androidx.lifecycle:lifecycle-livedata:2.9.4
androidx.lifecycle:lifecycle-process:2.9.4
androidx.navigation:navigation-fragment-ktx:2.9.5
androidx.navigation:navigation-ui-ktx:2.9.5
androidx.paging:paging-runtime:3.4.0
androidx.paging:paging-compose:3.4.0
androidx.recyclerview:recyclerview:1.4.0
androidx.constraintlayout:constraintlayout:2.2.1
androidx.cardview:cardview:1.0.0
androidx.coordinatorlayout:coordinatorlayout:1.3.0
androidx.swiperefreshlayout:swiperefreshlayout:1.1.0
androidx.viewpager:viewpager:1.1.0
androidx.localbroadcastmanager:localbroadcastmanager:1.1.0
androidx.transition:transition:1.6.0
com.google.android.flexbox:flexbox:3.0.0
androidx.core:core-splashscreen:1.0.1
androidx.credentials:credentials:1.6.0
androidx.multidex:multidex:2.0.1
androidx.work:work-runtime-ktx:2.11.2
androidx.room:room-runtime:2.8.4
androidx.databinding:databinding-runtime:9.0.0
androidx.databinding:databinding-adapters:9.0.0
androidx.databinding:viewbinding:9.0.0
androidx.compose.ui:ui:1.9.4
androidx.compose.foundation:foundation:1.9.4
androidx.compose.animation:animation:1.9.4
androidx.compose.runtime:runtime:1.9.4
androidx.compose.material3:material3:1.4.0
androidx.compose.material:material-icons-core:1.7.8
androidx.compose.ui:ui-tooling-preview:1.10.0
androidx.legacy:legacy-support-core-ui:1.0.0
androidx.drawerlayout:drawerlayout:1.2.0
androidx.startup:startup-runtime:1.2.0
androidx.sqlite:sqlite-framework:2.6.2
com.github.bumptech.glide:glide:4.16.0
com.github.bumptech.glide:compose:1.0.0-beta01
com.android.volley:volley:1.2.1
com.jakewharton:butterknife:10.2.3
nl.dionsegijn:konfetti:1.3.2
org.apmem.tools:layouts:1.10
com.squareup.picasso:picasso:2.8
com.squareup.sqldelight:android-driver:1.5.5
com.amazonaws:aws-android-sdk-core:2.81.1
com.amazonaws:aws-android-sdk-mobile-client:2.81.1
com.amazonaws:aws-android-sdk-auth-core:2.81.1
com.amazonaws:aws-android-sdk-pinpoint:2.81.1
com.amazonaws:aws-android-sdk-cognitoauth:2.81.1
com.google.firebase:firebase-messaging:24.1.0
com.google.android.gms:play-services-base:18.5.0
com.google.android.gms:play-services-basement:18.5.0
com.apollographql.apollo3:apollo-api-jvm:3.8.5
com.apollographql.apollo3:apollo-runtime-jvm:3.8.5
com.apollographql.apollo3:apollo-normalized-cache-jvm:3.8.5
com.apollographql.apollo3:apollo-normalized-cache-api-jvm:3.8.5
com.apollographql.apollo3:apollo-normalized-cache-sqlite-jvm:3.8.5
com.squareup.okhttp3:okhttp:4.12.0
com.squareup.retrofit2:retrofit:2.11.0
com.squareup.retrofit2:converter-gson:2.11.0
com.squareup.retrofit2:converter-simplexml:2.11.0
com.google.code.gson:gson:2.11.0
joda-time:joda-time:2.12.7
com.google.zxing:core:3.5.3
org.simpleframework:simple-xml:2.7.1
com.googlecode.json-simple:json-simple:1.1.1
com.jakewharton:butterknife-annotations:10.2.3
oauth.signpost:signpost-core:2.1.1
oauth.signpost:signpost-commonshttp4:2.1.1
se.akerfeldt:okhttp-signpost:1.1.0
com.github.scribejava:scribejava-core:4.2.0
org.apache.httpcomponents:httpclient:4.5.14
org.apache.httpcomponents:httpmime:4.5.14
org.apache.commons:commons-collections4:4.4
org.jsoup:jsoup:1.18.1
org.jetbrains:annotations:26.0.2
com.google.flatbuffers:flatbuffers-java:23.5.26
ar.com.hjg:pngj:2.1.0
com.amazon.ion:ion-java:1.11.9
com.google.guava:guava:33.7.2-jre
com.google.auto.value:auto-value-annotations:1.11.0
com.google.errorprone:error_prone_annotations:2.36.0
com.facebook.infer.annotation:infer-annotation:0.18.0
org.projectlombok:lombok:1.18.36
com.google.dagger:dagger:2.57.2
javax.inject:javax.inject:1
org.jetbrains.kotlin:kotlin-stdlib:KOTLIN
org.jetbrains.kotlin:kotlin-parcelize-runtime:KOTLIN
org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2
junit:junit:4.13.2:test
org.robolectric:robolectric:4.18.1:test
androidx.test:core:1.7.0:test
androidx.test.ext:junit:1.3.0:test
androidx.work:work-testing:2.11.2:test
"""
# Pins that win over "highest version" (e.g. artifacts whose newest requested version is not served).
FORCE = {
    ("androidx.lifecycle", "lifecycle-livedata-ktx"): "2.8.7",  # 2.9.x not served here
    ("org.robolectric", "nativeruntime-dist-compat"): "1.0.19",  # project rule (also in dependencyManagement)
}
# Never locked: metadata-only artifacts that some POMs name (JVM code does not need them).
IGNORE = {("org.jetbrains.kotlin", "kotlin-stdlib-common"),
          ("xpp3", "xpp3"), ("stax", "stax-api"), ("stax", "stax")}   # org.xmlpull and javax.xml.stream: android-all has them

HERE = pathlib.Path(__file__).resolve().parent.parent
POM = HERE / "pom.xml"
WORK = HERE / "target" / "aar-lock"
M2 = pathlib.Path(os.environ.get("M2_REPO", str(pathlib.Path.home() / ".m2" / "repository")))
NS = "{http://maven.apache.org/POM/4.0.0}"
DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1"

def vkey(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r"[.\-]", v)]

def kotlin_version():
    m = re.search(r"<kotlin.version>([^<]+)</kotlin.version>", POM.read_text())
    return m.group(1)

def roots():
    out = []
    for line in ROOTS.split():
        p = line.split(":")
        v = kotlin_version() if p[2] == "KOTLIN" else p[2]
        out.append((p[0], p[1], v, p[3] if len(p) > 3 else "compile"))
    return out

def dep(g, a, v, t=None, scope=None, excl=False):
    s = f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
    if t: s += f"<type>{t}</type>"
    if scope: s += f"<scope>{scope}</scope>"
    if excl: s += "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
    return s + "</dependency>"

def collect(pins):
    WORK.mkdir(parents=True, exist_ok=True)
    dm = "\n".join(dep(g, a, v, t) for (g, a), v in sorted(pins.items()) for t in ("jar", "aar", "pom"))
    ds = "\n".join(dep(g, a, v, "pom", s) for g, a, v, s in roots())
    (WORK / "pom.xml").write_text(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version><packaging>pom</packaging>
<dependencyManagement><dependencies>
{dm}
</dependencies></dependencyManagement>
<dependencies>
{ds}
</dependencies></project>""")
    r = subprocess.run(["mvn", "-B", "-f", str(WORK / "pom.xml"), f"{DEP_PLUGIN}:tree", "-Dverbose",
                        "-DoutputFile=" + str(WORK / "tree.txt")], capture_output=True, text=True)
    return r

def lock():
    pins = dict(((g, a), v) for g, a, v, s in roots())
    pins.update(FORCE)
    for _ in range(50):
        r = collect(pins)
        m = re.search(r"Could not resolve version conflict among \[(.*?)\] -> \[Help", r.stdout)
        if m:
            lasts = [p.split(" -> ")[-1] for p in m.group(1).split(", ") if ":" in p]
            g, a = lasts[-1].split(":")[:2]
            vs = [x.split(":", 3)[3].strip("[]").split(",")[0] for x in lasts if x.startswith(f"{g}:{a}:")]
            pins[(g, a)] = FORCE.get((g, a), max(vs, key=vkey)); print("range conflict ->", g, a, pins[(g, a)])
            continue
        if "BUILD SUCCESS" not in r.stdout:
            sys.exit("\n".join(l for l in r.stdout.splitlines() if "ERROR" in l)[:4000])
        nodes = {}
        for line in (WORK / "tree.txt").read_text().splitlines()[1:]:
            # verbose tree: also lists requests that lost ("version managed from X",
            # "omitted for conflict with Y"): take the highest version anybody asked for
            body = re.sub(r"^[|\\+\- ]+", "", line).lstrip("(")
            coord = body.split(" ")[0]
            p = coord.split(":")
            g, a, v, s = p[0], p[1], p[-2], p[-1].rstrip(")")
            versions = [v] + re.findall(r"version managed from ([^;) ]+)", body) \
                + re.findall(r"omitted for conflict with ([^;) ]+)", body)
            versions = [x for x in versions if not x.startswith("[")]
            scope = "test" if s == "test" else "compile"
            best = nodes.setdefault((g, a), [versions[0], scope])
            for x in versions:
                if vkey(x) > vkey(best[0]): best[0] = x
            if scope == "compile": best[1] = "compile"
        for key in list(nodes):
            if key in IGNORE or key[1].endswith("-desktop"):   # desktop (JVM) twins of -android artifacts
                nodes.pop(key)
        # Gradle semantics Maven lacks: (1) dependency constraints, published as the POM's
        # <dependencyManagement>, raise the version of an artifact that is in the graph;
        # (2) a Kotlin-multiplatform root X and its variant X-android / X-jvm move together.
        want = {k: v for k, (v, s) in nodes.items()}
        for (g, a), v in list(want.items()):
            pom = M2 / g.replace(".", "/") / a / pins.get((g, a), v) / f"{a}-{pins.get((g, a), v)}.pom"
            if not pom.exists():
                continue
            root = ET.parse(pom).getroot()
            for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
                cg, ca, cv = (d.findtext(NS + x) for x in ("groupId", "artifactId", "version"))
                if d.findtext(NS + "scope") == "import" or not cv or cv.startswith("["):
                    continue
                for va in (ca, ca + "-android", ca + "-jvm"):
                    if (cg, va) in want and vkey(cv) > vkey(want[(cg, va)]):
                        want[(cg, va)] = cv
        for (g, a) in list(want):
            for suf in ("-android", "-jvm"):
                if a.endswith(suf) and (g, a[:-len(suf)]) in want:
                    top = max(want[(g, a)], want[(g, a[:-len(suf)])], key=vkey)
                    want[(g, a)] = want[(g, a[:-len(suf)])] = top
        for k, v in want.items():
            nodes[k][0] = v
        changed = False
        for key, (v, s) in nodes.items():
            want = FORCE.get(key, max(v, pins.get(key, v), key=vkey))
            if pins.get(key) != want:
                pins[key] = want; changed = True
        if not changed:
            missing = sorted(set(m for m in re.findall(r"The POM for (\S+) is missing", r.stdout)
                                 if tuple(m.split(":")[:2]) not in IGNORE))
            if missing:
                sys.exit("POMs not served (pick other versions in ROOTS/FORCE):\n  " + "\n  ".join(missing))
            break
    lines = []
    for (g, a), (v, s) in sorted(nodes.items(), key=lambda kv: (kv[1][1] == "test", kv[0])):
        v = pins[(g, a)]
        pom = M2 / g.replace(".", "/") / a / v / f"{a}-{v}.pom"
        pk = ET.parse(pom).getroot().findtext("{http://maven.apache.org/POM/4.0.0}packaging") or "jar"
        if pk == "pom":
            continue
        t = "aar" if pk == "aar" else None
        lines.append("    " + dep(g, a, v, t, "test" if s == "test" else None, True))
    text = POM.read_text()
    new = re.sub(r"(<!-- LOCK BEGIN[^\n]*\n).*?([ \t]*<!-- LOCK END)", lambda m: m.group(1) + "\n".join(lines) + "\n" + m.group(2), text, flags=re.S)
    POM.write_text(new)
    print(f"{len(lines)} locked dependencies ({sum('<type>aar' in l for l in lines)} AARs) written to {POM}")

# ---------------------------------------------------------------- prepare (build time)
import shutil, zipfile, fnmatch

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"   # Debian: android-framework-res
# The app's R package (its BuildConfig's package; the manifest's package is the applicationId),
# and the other packages whose R the code imports and the tree does not hold: they share the app's resources.
R_PACKAGE = "com.selvivo.kindle"
EXTRA_R = ["com.selvivo", "com.amazon.goodreads.folio", "com.amazon.identity.mobi.authenticator", "res"]
T = HERE / "target"

# Formats of framework attrs newer than Debian's framework-res (API 29) that AARs use.
# An attr not listed gets a permissive format; values it is given must then be literals.
NEW_ATTR_FORMATS = {
    "lStar": "float",
    "windowSplashScreenAnimatedIcon": "reference",
    "windowSplashScreenAnimationDuration": "integer",
    "windowSplashScreenBackground": "color",
    "windowSplashScreenIconBackgroundColor": "color",
    "windowSplashScreenBehavior": "enum",
}
ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction"
DUMMY = {"color": "#00000000", "dimen": "0dp", "string": "", "integer": "0", "bool": "false",
         "drawable": "#00000000", "fraction": "0%"}

def newer(src, marker):
    return not marker.exists() or src.stat().st_mtime > marker.stat().st_mtime

def copy_sources(src, dst, excluded_file):
    pats = []
    if excluded_file.exists():
        for line in excluded_file.read_text().splitlines():
            line = line.split("#", 1)[0].strip()
            if line:
                pats.append(line)
    if dst.exists():
        shutil.rmtree(dst)
    n = skipped = 0
    used = set()
    for f in src.rglob("*"):
        if not f.is_file():
            continue
        rel = f.relative_to(src).as_posix()
        hit = [p for p in pats if rel == p or fnmatch.fnmatch(rel, p)]
        if hit:
            skipped += 1; used.update(hit); continue
        out = dst / rel
        out.parent.mkdir(parents=True, exist_ok=True)
        shutil.copy2(f, out)
        n += 1
    for p in pats:
        if p not in used:
            print(f"[android.py] note: exclusion matches nothing: {p}")
    print(f"[android.py] sources: {n} copied to {dst.relative_to(HERE)}, {skipped} excluded")
    stubs = HERE / "stubs"   # stand-ins for outside code that can't be had (see README)
    if stubs.is_dir():
        shutil.copytree(stubs, dst, dirs_exist_ok=True)

def unpack_aars():
    out = []
    for aar in sorted((T / "aars").glob("*.aar")):
        d = T / "aar" / aar.stem
        marker = d / ".unpacked"
        if newer(aar, marker):
            if d.exists():
                shutil.rmtree(d)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            marker.touch()
        out.append(d)
    return out

def classes_to(aars, dest):
    """Every AAR's classes.jar and libs/*.jar, unpacked into target/classes (javac, kotlinc and
    surefire all have that folder on their class path; Maven puts no AAR on one)."""
    n = 0
    for d in aars:
        for jar in [d / "classes.jar"] + sorted((d / "libs").glob("*.jar")):
            if not jar.exists():
                continue
            with zipfile.ZipFile(jar) as z:
                for e in z.infolist():
                    name = e.filename
                    if e.is_dir() or name.endswith("module-info.class") or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA|EC)$", name) \
                            or name == "META-INF/MANIFEST.MF":
                        continue
                    z.extract(e, dest)
                    n += 1
    print(f"[android.py] {n} files from {len(aars)} AARs unpacked into {dest.relative_to(HERE)}")

def sanitize_res(src, dst):
    """aapt (v1) cannot read some aapt2-era constructs that AARs ship; rewrite them."""
    shutil.copytree(src, dst)
    macros = {}
    for f in dst.glob("values*/*.xml"):
        t0 = t = f.read_text(encoding="utf-8")
        def grab(m):
            macros[m.group(1)] = m.group(2).strip(); return ""
        t = re.sub(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', grab, t, flags=re.S)     # aapt2 <macro>
        t = re.sub(r'<id(\s[^>]*?)/>', r'<item type="id"\1/>', t)                           # <id name=x/>
        t = re.sub(r'<id(\s[^>]*?)>\s*</id>', r'<item type="id"\1/>', t)
        t = re.sub(r'<dimen(\s[^>]*)>(\s*-?[0-9.]+%p?\s*)</dimen>',                          # fraction in <dimen>
                   r'<item type="dimen" format="fraction"\1>\2</item>', t)
        def styleable(m):
            seen = set()
            def one(a):
                if a.group(1) in seen: return ""                                            # duplicate attr
                seen.add(a.group(1)); return a.group(0)
            b = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', one, m.group(0), flags=re.S)
            b = re.sub(r'(<attr\b[^>]*?\bname="android:[^"]+")\s+format="[^"]*"', r'\1', b)   # android:x with format
            return re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]+")', r'\1\2', b)
        t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, t, flags=re.S)
        if t != t0:
            f.write_text(t, encoding="utf-8")
    ids, defined = set(), set()
    for f in dst.rglob("*.xml"):
        t0 = t = f.read_text(encoding="utf-8")
        for _ in range(5):
            t2 = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
            if t2 == t: break
            t = t2
        ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', t))
        defined.update(re.findall(r'<item\b(?=[^>]*\btype="id")[^>]*\bname="([A-Za-z0-9_]+)"', t))
        if t != t0:
            f.write_text(t, encoding="utf-8")
    ids -= defined
    if ids:   # aapt1 wants every @id/x it meets declared; aapt2 was lenient about order/config
        (dst / "values").mkdir(exist_ok=True)
        (dst / "values" / "aapt1_ids.xml").write_text(
            "<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")

def android_all_jar():
    pom = POM.read_text()
    v = re.search(r"<android.all.version>([^<]+)<", pom).group(1)
    return M2 / "org/robolectric/android-all" / v / f"android-all-{v}.jar"

def framework_extra(res_dirs, work):
    """Debian's framework-res.apk is API 29. Resources that newer AARs take from the platform
    (android:lStar, @android:color/system_accent1_600, ...) go into a second, tiny 'android'
    package with the real ids (read from org.robolectric:android-all's android.R classes),
    passed to aapt as a second -I. At run time Robolectric's own framework (SDK 35) serves them."""
    have = set(l.strip() for l in subprocess.run(["aapt", "dump", "resources", FRAMEWORK_RES],
               capture_output=True, text=True).stdout.split() if l.startswith("android:"))
    have = set(re.sub(r":$", "", h) for h in have)
    want = {}
    for d in res_dirs:
        for f in d.rglob("*.xml"):
            t = f.read_text(encoding="utf-8", errors="replace")
            for typ, name in re.findall(r'@android:([a-z]+)/([A-Za-z0-9_.]+)', t):
                want.setdefault((typ, name), True)
            for name in re.findall(r'\?android:(?:attr/)?([A-Za-z0-9_]+)', t):
                want[("attr", name)] = True
            for name in re.findall(r'\bandroid:([A-Za-z0-9_]+)\s*=', t):
                want[("attr", name)] = True
            for name in re.findall(r'name="android:([A-Za-z0-9_]+)"', t):
                want[("attr", name)] = True
    missing = sorted(k for k in want if f"android:{k[0]}/{k[1]}" not in have)
    if not missing:
        return None
    jar = android_all_jar()
    ids = {}
    for typ in sorted(set(k[0] for k in missing)):
        r = subprocess.run(["javap", "-constants", "-cp", str(jar), f"android.R${typ}"], capture_output=True, text=True)
        for n, v in re.findall(r"static final int (\w+) = (-?\d+);", r.stdout):
            ids[(typ, n)] = int(v) & 0xffffffff
    res = work / "res" / "values"
    res.mkdir(parents=True, exist_ok=True)
    body, pub, unknown = [], [], []
    for typ, name in missing:
        rid = ids.get((typ, name.replace(".", "_")))
        if rid is None:
            unknown.append(f"{typ}/{name}"); continue
        if typ == "attr":
            fmt = NEW_ATTR_FORMATS.get(name, ANY_FORMAT)
            body.append(f'<attr name="{name}" format="{fmt}"/>' if fmt != "enum" else f'<attr name="{name}"><enum name="unset" value="0"/></attr>')
        elif typ == "style":
            body.append(f'<style name="{name}"/>')
        elif typ == "id":
            body.append(f'<item type="id" name="{name}"/>')
        else:
            body.append(f'<{typ} name="{name}">{DUMMY.get(typ, "")}</{typ}>' if typ in DUMMY else f'<item type="{typ}" name="{name}">0</item>')
        pub.append(f'<public type="{typ}" name="{name}" id="0x{rid:08x}"/>')
    if unknown:
        print("[android.py] warning: not in android-all either (aapt will fail on them):", " ".join(unknown))
    (res / "extra.xml").write_text("<resources>\n" + "\n".join(body) + "\n</resources>\n")
    (res / "public.xml").write_text("<resources>\n" + "\n".join(pub) + "\n</resources>\n")
    (work / "AndroidManifest.xml").write_text('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = work / "framework-extra.apk"
    subprocess.run(["aapt", "package", "-f", "-x", "-M", str(work / "AndroidManifest.xml"), "-S", str(work / "res"),
                    "-F", str(apk)], check=True)
    print(f"[android.py] {len(pub)} framework resources newer than API 29 supplied by {apk.relative_to(HERE)}: "
          + " ".join(f"{t}/{n}" for t, n in missing[:12]) + (" ..." if len(missing) > 12 else ""))
    return apk

def write_r_classes(gen, out, app_pkg, lib_pkgs):
    """aapt --extra-packages would write the full R (all resources) once per library package:
    ~3 MB of Java each, 130 times. Instead the app's R keeps everything and each library's
    R.<type> is an empty subclass of it: the library bytecode's getstatic R$id.x resolves
    through the superclass (JVMS 5.4.3.2), and source code may still name androidx.core.R.id.x."""
    rel = app_pkg.replace(".", "/") + "/R.java"
    text = (gen / rel).read_text()
    text = re.sub(r"public static final class (\w+) \{", r"public static class \1 {", text)
    (out / rel).parent.mkdir(parents=True, exist_ok=True)
    (out / rel).write_text(text)
    types = re.findall(r"public static class (\w+) \{", text)
    for pkg in lib_pkgs:
        body = "".join(f"    public static class {t} extends {app_pkg}.R.{t} {{ protected {t}() {{}} }}\n" for t in types)
        f = out / pkg.replace(".", "/") / "R.java"
        f.parent.mkdir(parents=True, exist_ok=True)
        f.write_text(f"package {pkg};\n\n/** Generated: resources of {pkg}, inherited from the app's R. */\n"
                     f"public final class R {{\n    private R() {{}}\n{body}}}\n")

def prepare():
    copy_sources(HERE / "src/main/java", T / "src-main", HERE / "excluded-sources.txt")
    aars = unpack_aars()
    if (T / "classes").exists():   # no class of an earlier build may stand in for a source left out now
        shutil.rmtree(T / "classes")
    classes_to(aars, T / "classes")
    lib_res = T / "aar-res"
    if lib_res.exists():
        shutil.rmtree(lib_res)
    res_dirs, packages, assets = [], [], []
    for d in aars:
        m = re.search(r'package="([^"]+)"', (d / "AndroidManifest.xml").read_text())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
        if (d / "res").is_dir() and any((d / "res").iterdir()):
            sanitize_res(d / "res", lib_res / d.name)
            res_dirs.append(lib_res / d.name)
        if (d / "assets").is_dir():
            assets.append(d / "assets")
    app_res = HERE / "src/main/res"
    extra = framework_extra([app_res] + res_dirs, T / "framework-extra")
    manifest = HERE / "src/main/AndroidManifest.xml"
    app_pkg = re.search(r'package="([^"]+)"', manifest.read_text()).group(1)   # the applicationId
    r_pkg = R_PACKAGE
    apk = T / "resources.ap_"
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", str(manifest), "-I", FRAMEWORK_RES] + (["-I", str(extra)] if extra else []) + \
          ["-S", str(app_res)] + sum([["-S", str(d)] for d in res_dirs], []) + \
          (["-A", str(HERE / "src/main/assets")] if (HERE / "src/main/assets").is_dir() else []) + \
          sum([["-A", str(a)] for a in assets], []) + \
          ["--custom-package", r_pkg, "-m", "-J", str(T / "r-gen"), "-F", str(apk)]
    if (HERE / "src/main/res/values/public.xml").exists():
        pass  # aapt honours res/values/public.xml as it is (fixed resource ids)
    if (T / "r-gen").exists():
        shutil.rmtree(T / "r-gen")
    (T / "r-gen").mkdir(parents=True)
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("[android.py] aapt failed: " + " ".join(cmd))
    held = [p for p in packages + EXTRA_R if (T / "src-main" / p.replace(".", "/") / "R.java").exists()]
    write_r_classes(T / "r-gen", T / "src-main", r_pkg,
                    [p for p in packages + EXTRA_R if p != r_pkg and p not in held])
    print(f"[android.py] aapt: {len(res_dirs)} library res folders, R for {len(packages)} packages, {apk.relative_to(HERE)}")
    cfg = T / "test-classes/com/android/tools/test_config.properties"
    cfg.parent.mkdir(parents=True, exist_ok=True)
    cfg.write_text(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package={app_pkg}\n")

if __name__ == "__main__":
    {"lock": lock, "prepare": prepare}[sys.argv[1] if len(sys.argv) > 1 else "prepare"]()

// Resolves Android libraries roughly the way Gradle does and unpacks them for a plain Maven build.
// Why not Maven's own resolution (<type>aar</type> deps + dependency:unpack-dependencies):
//  - many POMs (material 1.4.0, material-dialogs, iconics, androidx.test.ext...) list their AAR deps without
//    <type>aar</type>; Maven then wants e.g. androidx.appcompat:appcompat:jar:1.1.0, which does not exist;
//  - Maven keys conflicts on g:a:type, so g:a:jar and g:a:aar both end up selected in different versions.
// Here: one version per groupId:artifactId (highest wins, or `force`), the POM's <packaging> decides aar/jar.
// POM <exclusions> are ignored.
//
// Bound variables (gmavenplus <properties>):
//   coords     g:a:v roots (whitespace separated); their order = aapt -S order (first definition wins)
//   force      g:a:v that win over any other requested version
//   skip       g:a or g:* that are not merged (the app declares them itself, e.g. kotlin-stdlib)
//   classesDir classes.jar + libs/*.jar of every AAR and every plain jar dependency are unzipped here
//   aarDir     every AAR unpacked here, one folder each, in dependency order
//   listFile   properties for the aapt step: res, assets (path lists), packages (colon list)
//   jetify     g:a whose artifact is rewritten from the support library to AndroidX first (jetifier-processor)
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.*

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import java.util.zip.ZipFile
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

def words = { String s -> (s ?: '').split(/\s+/).findAll { it } }
def system = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def newer = { String a, String b -> new ComparableVersion(a) > new ComparableVersion(b) }
def xml = { File f -> def dbf = DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true; dbf.newDocumentBuilder().parse(f).documentElement }

def roots = words(coords)*.split(':').collect { [ga: "${it[0]}:${it[1]}".toString(), v: it[2]] }
def forced = words(force)*.split(':').collectEntries { ["${it[0]}:${it[1]}".toString(), it[2]] }
def isSkipped = { String ga -> words(skip).any { it == ga || (it.endsWith(':*') && ga.startsWith(it[0..-2])) } }

// ---- 1. versions: highest requested version wins, iterate until nothing changes
def descCache = [:]
def children = { String ga, String v ->
    descCache.computeIfAbsent("$ga:$v".toString()) {
        def (g, a) = ga.split(':')
        def desc = system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new DefaultArtifact(g, a, 'pom', v), repos, null))
        desc.dependencies.findAll { d -> !d.optional && d.scope in ['compile', 'runtime', '', null] }.collect { d ->
            def dv = d.artifact.version
            if (dv.startsWith('[') || dv.startsWith('(')) {
                dv = system.resolveVersionRange(rs, new VersionRangeRequest(d.artifact, repos, null)).highestVersion.toString()
            }
            [ga: "${d.artifact.groupId}:${d.artifact.artifactId}".toString(), v: dv]
        }
    }
}
def sel = new LinkedHashMap<String, String>(forced)
def bump = { String ga, String v -> if (!sel.containsKey(ga) || (!forced.containsKey(ga) && newer(v, sel[ga]))) sel[ga] = v }
List<String> order
while (true) {
    def before = new LinkedHashMap(sel)
    order = []
    roots.each { bump(it.ga, it.v) }
    def queue = new ArrayDeque<String>(roots*.ga), seen = new HashSet<String>()
    while (queue) {
        def ga = queue.poll()
        if (isSkipped(ga) || !seen.add(ga)) continue
        order << ga
        children(ga, sel[ga]).each { bump(it.ga, it.v); queue << it.ga }
    }
    if (sel == before) break
}

// ---- 2. aapt(1) compatibility of AAR res/ (written for aapt2 + AGP's resource merger)
//  - <id name="x"/> (lifecycle 2.3): "Found tag id where item is expected" -> <item type="id" name="x"/>
//  - format re-declared on a framework attr (<attr name="android:alpha" format="float"/>, constraintlayout 2.x):
//    "Attribute android:alpha has already been defined" -> plain reference
//  - one attr defined (format and/or enum/flag values) by two libraries, e.g. androidx.core and
//    com.android.support:support-compat: "Attribute x already defined with incompatible format" -> the first
//    definition in dependency order is kept, later ones become references (in declare-styleable) or are dropped
//  - forward reference to an id declared later in the same file (material 1.4 layouts):
//    "No resource found that matches the given name ... '@id/x'" -> @+id/x
def definedAttrs = new HashSet<String>()
def transformer = TransformerFactory.newInstance().newTransformer()
//  - qualifiers above the framework-res that aapt builds against (Debian's: API 30) name attributes it lacks
//    (core-splashscreen's values-v31): those folders are dropped
def aapt1Compat = { File resDir ->
    resDir.eachDir { d -> if ((d.name =~ /-v(\d+)/).with { it.find() && it.group(1).toInteger() > 30 }) d.deleteDir() }
    resDir.eachDir { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            if (!d.name.startsWith('values')) {
                def t = f.getText('UTF-8'), fixed = t.replace('="@id/', '="@+id/')
                if (fixed != t) f.setText(fixed, 'UTF-8')
                return
            }
            def doc = xml(f).ownerDocument
            boolean changed = false
            def all = { String tag -> def l = doc.getElementsByTagName(tag); (0..<l.length).collect { l.item(it) } }
            all('id').each { e -> doc.renameNode(e, null, 'item'); e.setAttribute('type', 'id'); changed = true }
            all('attr').each { e ->
                def name = e.getAttribute('name')
                boolean defining = e.hasAttribute('format') || e.getElementsByTagName('enum').length || e.getElementsByTagName('flag').length
                if (!defining || (!name.startsWith('android:') && definedAttrs.add(name))) return
                changed = true
                if (e.parentNode.nodeName == 'declare-styleable') {
                    e.removeAttribute('format'); while (e.firstChild) e.removeChild(e.firstChild)
                } else e.parentNode.removeChild(e)
            }
            if (changed) transformer.transform(new DOMSource(doc), new StreamResult(f))
        }
    }
}

// ---- 3. download, unpack, merge classes
def resolve = { String g, String a, String ext, String v ->
    system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, ext, v), repos, null)).artifact.file
}
def unzip = { File zip, File dest, Closure<Boolean> want ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().findAll { !it.directory && want(it.name) }.each { e ->
            def out = new File(dest, e.name); out.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { i -> out.withOutputStream { o -> o << i } }
        }
    }
}
def classFilter = { String n -> !(n ==~ /(?i)META-INF\/(MANIFEST\.MF|.*\.(SF|RSA|DSA|EC))/) && !n.endsWith('module-info.class') }
def classes = new File(classesDir); classes.mkdirs()
def aars = new File(aarDir); aars.deleteDir(); aars.mkdirs()
def res = [], assets = [], pkgs = new LinkedHashSet(), report = []
order.eachWithIndex { ga, i ->
    def (g, a) = ga.split(':'); def v = sel[ga]
    def packaging = xml(resolve(g, a, 'pom', v)).childNodes.with { l -> (0..<l.length).collect { l.item(it) } }
            .find { it.localName == 'packaging' }?.textContent?.trim() ?: 'jar'
    if (packaging == 'pom') return
    File file = null; String ext = null
    for (x in (packaging == 'aar' ? ['aar', 'jar'] : ['jar', 'aar'])) {
        try { file = resolve(g, a, x, v); ext = x; break } catch (ArtifactResolutionException ignored) {}
    }
    if (file == null) throw new IllegalStateException("cannot resolve $ga:$v as aar or jar")
    if (words(jetify).contains(ga)) {
        def out = new File(aars, "jetified-${a}-${v}.${ext}")
        Processor.getField("Companion").get(null).createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                .transform([new FileMapping(file, out)] as Set, true)
        file = out
    }
    report << "$ga:$ext:$v"
    if (ext == 'jar') { unzip(file, classes, classFilter); return }

    def dir = new File(aars, String.format('%03d-%s', i, a))
    unzip(file, dir) { true }
    ([new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.toList() ?: []))
            .findAll { it.name.endsWith('.jar') && it.file }.each { unzip(it, classes, classFilter) }
    def resDir = new File(dir, 'res'), assetsDir = new File(dir, 'assets')
    if (resDir.list()?.length) { aapt1Compat(resDir); res << resDir.absolutePath }
    if (assetsDir.list()?.length) assets << assetsDir.absolutePath
    def pkg = xml(new File(dir, 'AndroidManifest.xml')).getAttribute('package')
    if (pkg) pkgs << pkg
}
def props = new Properties()
props.res = res.join(File.pathSeparator)
props.assets = assets.join(File.pathSeparator)
props.packages = pkgs.join(':')
new File(listFile).withWriter { props.store(it, 'generated by aars.groovy') }
log.info("Android libraries (${report.size()}): " + report.join(', '))

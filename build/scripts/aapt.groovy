// App resource step (generate-sources of the app module):
//  1. aapt package: app res first, then every AAR's res as overlay (first definition wins), -I framework-res.apk,
//     R.java for the app package and for every library package (--extra-packages), resource apk (-F) that
//     also carries app + AAR assets (-A; Robolectric reads assets from the apk in binary resources mode)
//  2. adds the R.java folder as a compile source root (kotlinc and javac both see it)
//  3. writes com/android/tools/test_config.properties (Robolectric binary resources) into target/test-classes
//  4. AARs that Maven resolved itself (<type>aar</type>, i.e. Robolectric's androidx.test:monitor and
//     espresso-idling-resource; Maven never puts an .aar on the classpath): classes.jar -> target/test-classes
//
// Bound variables: aaptExe, frameworkRes, manifest, resDir, assetsDir, aarList (aars.properties from aar-deps),
//                  extraPackages (colon list: library packages of this source tree that read R)
import javax.xml.parsers.DocumentBuilderFactory
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def testClasses = new File(project.build.testOutputDirectory)
def list = new Properties(); new File(aarList).withReader { list.load(it) }
def split = { String s -> (s ?: '').split(File.pathSeparator).findAll { it } }

// 1. merged assets (app first, first file wins) + aapt
def assets = new File(target, 'merged-assets'); assets.deleteDir(); assets.mkdirs()
([assetsDir] + split(list.assets)).collect { new File(it) }.findAll { it.directory }.each { dir ->
    dir.eachFileRecurse { f ->
        def out = new File(assets, dir.toPath().relativize(f.toPath()).toString())
        if (f.file && !out.exists()) { out.parentFile.mkdirs(); out.bytes = f.bytes }
    }
}
def rDir = new File(target, 'generated-sources/r'); rDir.deleteDir(); rDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = [aaptExe, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest, '-I', frameworkRes, '-S', resDir] +
          split(list.res).collectMany { ['-S', it] } +
          ['-A', assets.path, '-J', rDir.path, '-F', apk.path]
def pkgs = [extraPackages, list.packages].findAll { it }.join(':')
if (pkgs) cmd += ['--extra-packages', pkgs]
log.info('aapt: ' + cmd.join(' '))
def proc = cmd.execute()
def out = new StringBuilder(), err = new StringBuilder()
proc.waitForProcessOutput(out, err)
if (out) log.info(out.toString())
if (err) log.warn(err.toString())
if (proc.exitValue() != 0) throw new IllegalStateException("aapt failed with exit code ${proc.exitValue()}")

// 2. (the app commits its own Manifest.java, the one aapt writes for the declared permission)
rDir.eachFileRecurse { if (it.name == 'Manifest.java') it.delete() }
project.addCompileSourceRoot(rDir.path)

// 3.
def cfg = new File(testClasses, 'com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
def p = new Properties()
p.android_merged_manifest = new File(manifest).absolutePath
p.android_merged_assets = assets.absolutePath
p.android_resource_apk = apk.absolutePath
p.android_custom_package = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(manifest)).documentElement.getAttribute('package')
cfg.withWriter { p.store(it, null) }

// 4.
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    new ZipFile(a.file).withCloseable { aar ->
        aar.entries().findAll { it.name == 'classes.jar' || (it.name.startsWith('libs/') && it.name.endsWith('.jar')) }.each { jar ->
            def tmp = File.createTempFile('aar', '.jar')
            aar.getInputStream(jar).withCloseable { i -> tmp.withOutputStream { o -> o << i } }
            new ZipFile(tmp).withCloseable { z ->
                z.entries().findAll { !it.directory && it.name.endsWith('.class') }.each { e ->
                    def f = new File(testClasses, e.name); f.parentFile.mkdirs()
                    z.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
                }
            }
            tmp.delete()
        }
    }
    log.info("test classpath: classes of ${a.groupId}:${a.artifactId}:${a.version}:aar")
}

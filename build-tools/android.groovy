// The Android step of the Maven build (pom.xml runs it in generate-sources).
// 1. Each AAR dependency is unpacked under target/aars; its classes.jar (and libs/*.jar) take the
//    place of the .aar on the compile and test class paths.
// 2. Debian's aapt packages src/main/AndroidManifest.xml, src/main/res and the libraries' res into
//    the R sources (the app's package and each library package) and the resources package that
//    Robolectric loads through com/android/tools/test_config.properties.
// 3. src/main/java, less the files that pom.xml lists in app.excludes, is copied to target/app-src.
import java.nio.file.*
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.extension = 'jar'
jarHandler.language = 'java'

def unzip = { File zip, File dest ->
  new ZipFile(zip).withCloseable { z ->
    z.entries().each { e ->
      def out = new File(dest, e.name)
      if (e.directory) { out.mkdirs(); return }
      out.parentFile.mkdirs()
      out.withOutputStream { os -> z.getInputStream(e).withCloseable { os << it } }
    }
  }
}

def libRes = []
def libPackages = [] as LinkedHashSet
def extra = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  def dir = new File(target, "aars/${a.groupId}/${a.artifactId}-${a.baseVersion}")
  def done = new File(dir, '.unpacked')
  if (!done.exists()) { dir.deleteDir(); unzip(a.file, dir); done.text = '' }
  def classes = new File(dir, 'classes.jar')
  if (!classes.exists()) {
    classes = new File(dir, 'classes-empty.jar')
    if (!classes.exists()) new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
  }
  a.file = classes
  a.artifactHandler = jarHandler
  new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jar ->
    def x = new DefaultArtifact(a.groupId, a.artifactId + '-' + jar.name - '.jar', a.versionRange, a.scope, 'jar', null, jarHandler)
    x.file = jar
    x.resolved = true
    extra << x
  }
  def manifest = new File(dir, 'AndroidManifest.xml')
  def pm = manifest.exists() ? (manifest.text =~ /package="([^"]+)"/) : null
  def pkg = pm?.find() ? pm.group(1) : ''
  def rtxt = new File(dir, 'R.txt')
  if (pkg && rtxt.exists() && rtxt.length() > 0) libPackages << pkg
  def res = new File(dir, 'res')
  if (res.isDirectory() && res.list().length > 0) {
    // Debian's aapt knows the API 29 framework and aapt's own format only: drop the attributes
    // it cannot resolve and the repeats it rejects, write <id> and fraction <dimen> as <item>, and let
    // layouts declare the ids they name before the view that holds them.
    def copy = new File(target, "aar-res/${a.groupId}/${a.artifactId}")
    def copied = new File(copy.path + '.copied')
    if (!copied.exists()) {
      copy.deleteDir()
      res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.parentFile.name =~ /-v(3[1-9])$/) return
        def out = new File(copy, res.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs()
        if (f.name.endsWith('.xml')) {
          def seen = null
          out.text = f.getText('UTF-8').readLines().findAll { line ->
            if (line.contains('<declare-styleable')) seen = [] as Set
            def attr = (line =~ /^\s*<attr name="([^"]+)"\s*\/>\s*$/)
            if (seen != null && attr.find() && !seen.add(attr.group(1))) return false
            !line.contains('android:lStar')
          }.collect {
            it.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
              .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
              .replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
          }.join('\n')
          // aapt resolves an @id only once it is declared: let a layout name one further down
          if (f.parentFile.name.startsWith('layout')) out.text = out.text.replace('"@id/', '"@+id/')
        } else {
          Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
      }
      copied.text = ''
    }
    libRes << copy
  }
}
project.artifacts.addAll(extra)

// aapt
def appPackage = 'org.dalnovan.meditationmusic'
libPackages.remove(appPackage)
def rDir = new File(target, 'generated-sources/r')
rDir.deleteDir(); rDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def appRes = new File(base, 'src/main/res')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', rDir.path, '-M', manifest.path,
           '-I', project.properties['framework.res'], '-F', apk.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
libRes.each { cmd += ['-S', it.path] }
if (libPackages) cmd += ['--extra-packages', libPackages.join(':')]
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def out = new StringBuffer()
proc.consumeProcessOutput(out, out)
if (proc.waitFor() != 0) {
  throw new IllegalStateException("aapt failed:\n" + out)
}

// androidx.core reads ColorStateListItem_android_lStar (API 31), which aapt could not package:
// give each R that holds that styleable the framework attribute's id, in its sorted place.
rDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  if (f.name != 'R.java') return
  def text = f.text
  def m = text =~ /(int\[\] ColorStateListItem\s*=\s*\{)([^}]*)\}/
  if (!m.find() || text.contains('ColorStateListItem_android_lStar')) return
  def ids = m.group(2).split(',')*.trim().findAll { it }
  def lStar = 0x0101063b
  def at = ids.findIndexOf { Long.decode(it) > lStar }
  if (at < 0) at = ids.size()
  ids.add(at, '0x0101063b')
  text = text.substring(0, m.start()) + m.group(1) + ids.join(', ') + '}' + text.substring(m.end())
  text = text.replaceAll(/(int ColorStateListItem_\w+\s*=\s*)(\d+)/) { all, head, n ->
    head + (n.toInteger() >= at ? n.toInteger() + 1 : n.toInteger())
  }
  def decl = (text =~ /(public static (?:final )?int ColorStateListItem_\w+\s*=\s*\d+;)/)
  decl.find()
  text = text.replace(decl.group(1), decl.group(1) + '\n        ' +
      decl.group(1).replaceAll(/ColorStateListItem_\w+\s*=\s*\d+/, "ColorStateListItem_android_lStar = ${at}"))
  f.text = text
}

// Robolectric's view of the resources
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${apk.absolutePath}\n" +
    "android_merged_manifest=${manifest.absolutePath}\n" +
    "android_custom_package=${appPackage}\n"

// sources
def excludes = (session.userProperties['app.excludes'] ?: project.properties['app.excludes'] ?: '').split(/\s+/).findAll { it } as Set
def src = new File(base, 'src/main/java').toPath()
def dest = new File(target, 'app-src')
dest.deleteDir()
src.toFile().eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = src.relativize(f.toPath()).toString()
  if (rel in excludes) return
  def o = new File(dest, rel)
  o.parentFile.mkdirs()
  Files.copy(f.toPath(), o.toPath())
}
project.addCompileSourceRoot(rDir.path)
def stubs = new File(base, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)

// Chooses the sources that are compiled. Runs in `initialize` after aars.groovy.
// Each file of build-support/sources.d/ (read in name order) lists globs relative to src/main/java,
// one a line; a line starting with '!' leaves matching files out, '#' starts a comment; the last
// line that matches a file decides. The chosen files are copied to
// target/selected-src/ (their relative paths kept), which replaces src/main/java as a source
// root; stubs/ (the stand-ins for what no registry serves) is added beside it. A line
// 'test!<glob>' leaves a file of src/test/java out (tests of parts not yet in the build).
import java.nio.file.FileSystems
import java.nio.file.Files

def base = project.basedir
def src = new File(base, 'src/main/java')
def out = new File(project.build.directory, 'selected-src')
out.deleteDir()
def fs = FileSystems.default
def lists = new File(base, 'build-support/sources.d').listFiles().findAll { it.name.endsWith('.txt') }.sort { it.name }
def lines = lists.collectMany { it.readLines() }*.trim().findAll { it && !it.startsWith('#') }
def testOut = lines.findAll { it.startsWith('test!') }.collect { fs.getPathMatcher('glob:' + it.substring(5)) }
def rules = lines.findAll { !it.startsWith('test!') }
        .collect { it.startsWith('!') ? [false, fs.getPathMatcher('glob:' + it.substring(1))] : [true, fs.getPathMatcher('glob:' + it)] }
int n = 0
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = src.toPath().relativize(f.toPath())
    boolean keep = false
    rules.each { r -> if (r[1].matches(rel)) keep = r[0] }
    if (!keep) return
    def to = new File(out, rel.toString())
    to.parentFile.mkdirs()
    Files.copy(f.toPath(), to.toPath())
    n++
}
project.compileSourceRoots.remove(src.path)
project.addCompileSourceRoot(out.path)
def stubs = new File(base, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
log.info("sources: ${n} files of src/main/java chosen by build-support/sources.d")

def testSrc = new File(base, 'src/test/java')
def testCopy = new File(project.build.directory, 'selected-test-src')
testCopy.deleteDir()
if (testSrc.isDirectory()) {
    testSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = testSrc.toPath().relativize(f.toPath())
        if (testOut.any { it.matches(rel) }) return
        def to = new File(testCopy, rel.toString())
        to.parentFile.mkdirs()
        Files.copy(f.toPath(), to.toPath())
    }
    project.testCompileSourceRoots.remove(testSrc.path)
    project.addTestCompileSourceRoot(testCopy.path)
}

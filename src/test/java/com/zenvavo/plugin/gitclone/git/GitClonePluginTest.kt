/*
 * Runs a real Gradle build in a temporary directory to check the plugin end to end. The build
 * applies the plugin through buildscript classpath entries and declares two stores with the DSL
 * functions. The test then checks that gitClone is listed under Git tasks and that each project
 * was cloned where it was declared.
 */
package com.zenvavo.plugin.gitclone.git

import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class GitClonePluginTest {

    @Test
    fun `gradle gitClone clones every project of every store`(@TempDir tmp: File) {
        makeRepo(File(tmp, "hostA/one"))
        makeRepo(File(tmp, "hostA/two"))
        makeRepo(File(tmp, "hostB/three"))
        val out = File(tmp, "out")
        // Each entry is the jar or class folder holding the plugin, the Kotlin standard library or
        // kotlinx.coroutines, quoted for Groovy's files(...).
        val classpath = listOf(GitClonePlugin::class.java, KotlinVersion::class.java, Dispatchers::class.java)
            .joinToString { "'" + File(it.protectionDomain.codeSource.location.toURI()).path + "'" }
        // An empty settings.gradle makes tmp its own build root, so Gradle does not look in parent
        // directories.
        File(tmp, "settings.gradle").writeText("")
        File(tmp, "build.gradle").writeText(
            """
            import static com.zenvavo.plugin.gitclone.git.GitDslKt.*
            buildscript { dependencies { classpath files($classpath) } }
            apply plugin: 'com.zenvavo.plugin.gitclone'
            gitClone {
                gitStore(it, '$tmp/hostA') { store ->
                    gitProject(store, 'one', 'dev', '$out', 'one')
                    gitProject(store, 'two', '', '${out.path.replace("/", "\\\\")}', 'two')
                }
                gitStore(it, 'file://$tmp/hostB') { store ->
                    gitProject(store, 'none', 'dev', '$out', 'none')
                    gitProject(store, 'three', '', '$out/three', '')
                }
            }
            """.trimIndent()
        )

        // run fails the test on any non-zero exit, so the missing project none must not fail the
        // build.
        val log = run(tmp, "gradle", "--no-daemon", "tasks", "gitClone")

        assertTrue(Regex("Git tasks\\s+-+\\s+gitClone - ").containsMatchIn(log), log)
        assertEquals("dev", branch(File(out, "one")))
        assertEquals("dev", File(out, "one/a.txt").readText())
        // An empty branch keeps the repository's default branch, whose a.txt holds main.
        assertEquals("main", File(out, "two/a.txt").readText())
        assertEquals("main", File(out, "three/a.txt").readText())
        assertFalse(File(out, "none").exists())
    }
}

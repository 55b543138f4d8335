/*
 * Exercises the public git helpers against a fixture repository from makeRepo. gitClone must leave
 * the dev branch checked out, and exeCommand's output must be classified by isSuccessful and
 * isError.
 */
package com.zenvavo.plugin.gitclone.git

import com.zenvavo.plugin.gitclone.git.GitMsg.isError
import com.zenvavo.plugin.gitclone.git.GitMsg.isSuccessful
import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class GitApiTest {

    @Test
    fun `public calls clone, check out and read git's messages`(@TempDir tmp: File) {
        val repo = makeRepo(File(tmp, "repo"))
        val dir = File(tmp, "dev")

        gitClone(repo.path, "dev", dir.path)
        assertEquals("dev", branch(dir))
        assertEquals("dev", File(dir, "a.txt").readText())

        val copy = File(tmp, "copy").path
        assertTrue(exeCommand("git clone ${repo.path} $copy").isSuccessful())
        // The second clone targets the now non-empty copy directory, which git refuses, so that
        // output must read as an error.
        assertTrue(exeCommand("git clone ${repo.path} $copy").isError())
        // A working directory that does not exist yields an empty string rather than a thrown
        // exception.
        assertEquals("", exeCommand("git status", File(tmp, "missing").path))
    }
}

/*
 * Builds a scope with the DSL builders directly. It checks that stores keep declaration order and
 * that the named-argument gitProject form fills branch and the last field with empty strings.
 */
package com.zenvavo.plugin.gitclone.git

import com.zenvavo.plugin.gitclone.meta.GitProject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class GitDslTest {

    @Test
    fun `scope hands back its stores and projects in order`() {
        val gitScope = scope {
            gitStore("h1") {
                gitProject(url = "u1", saveDir = "d1")
                // Positional arguments fill url, branch, saveDir and the last field, in the same
                // order as the GitProject constructor.
                gitProject("u2", "dev", "d2", "r2")
            }
            gitStore("h2") { gitProject(url = "u3", saveDir = "d3") }
        }
        assertEquals(listOf("h1", "h2"), gitScope.stores.map { it.host })
        assertEquals(listOf(GitProject("u1", "", "d1", ""), GitProject("u2", "dev", "d2", "r2")), gitScope.stores[0].projects)
        assertEquals(listOf(GitProject("u3", "", "d3", "")), gitScope.stores[1].projects)
    }
}

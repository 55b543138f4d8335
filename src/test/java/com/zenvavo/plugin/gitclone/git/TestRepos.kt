/*
 * Process helpers shared by the git tests. run executes a command and returns its trimmed combined
 * output, makeRepo builds a two-branch fixture repository, and branch reads the checked-out branch
 * name.
 */
package com.zenvavo.plugin.gitclone.git

import java.io.File

fun run(dir: File, vararg command: String): String {
    // stderr is merged into stdout so a failure message carries git's errors. The single stream is
    // read to the end before waitFor.
    val process = ProcessBuilder(*command).directory(dir).redirectErrorStream(true).start()
    val out = process.inputStream.bufferedReader().readText()
    // check throws IllegalStateException holding the command and its output.
    check(process.waitFor() == 0) { "${command.joinToString(" ")} failed:\n$out" }
    return out.trim()
}

/** A repository whose default branch holds a.txt "main" and whose branch dev holds a.txt "dev". */
fun makeRepo(dir: File): File {
    dir.mkdirs()
    // The identity is set per command with -c so commits work without a configured git user. -a
    // only stages tracked files, so a.txt is added explicitly once first.
    val commit = arrayOf("git", "-c", "user.name=t", "-c", "user.email=t@t", "commit", "-qam")
    run(dir, "git", "init", "-q")
    File(dir, "a.txt").writeText("main")
    run(dir, "git", "add", "a.txt")
    run(dir, *commit, "main")
    run(dir, "git", "checkout", "-qb", "dev")
    File(dir, "a.txt").writeText("dev")
    run(dir, *commit, "dev")
    // checkout - returns to the previous branch, leaving the initial default branch checked out.
    run(dir, "git", "checkout", "-q", "-")
    return dir
}

fun branch(dir: File) = run(dir, "git", "rev-parse", "--abbrev-ref", "HEAD")

/*
 * Runs a command as a child process, blocks until it exits, prints the command and returns all the
 * text it wrote to standard error; standard output is never read.
 */
package com.zenvavo.plugin.gitclone.git

import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader

fun exeCommand(command: String): String {
    println("exeCommand --------> $command")
    // 执行指令
    var process: Process? = null
    try {
        // exec(String) splits the command on whitespace, so no argument may contain spaces.
        process = Runtime.getRuntime().exec(command)
        // 阻塞，等过程执行完成
        process?.waitFor()
    } catch (e: Exception) {
        println("$command waiting An exception occurs. ${e.message}")
    }
    // 获取 ERROR流 -----> 正常执行结果从inputStream读取，错误信息需要获取errorStream
    val errorMsg = process?.errorStream?.getErrorMsg() ?: ""
    println("exeCommand --------> $errorMsg")
    return errorMsg
}

fun exeCommand(command: String, dir: String): String {
    println("exeCommand --------> $command $dir")
    // 执行指令
    var process: Process? = null
    try {
        // dir is the working directory, so git checkout runs inside the cloned repository.
        process = Runtime.getRuntime().exec(command, null, File(dir))
        // 阻塞，等过程执行完成
        process?.waitFor()
    } catch (e: Exception) {
        println("$command waiting An exception occurs. ${e.message}")
    }
    // 获取 ERROR流 -----> 正常执行结果从inputStream读取，错误信息需要获取errorStream
    val errorMsg = process?.errorStream?.getErrorMsg() ?: ""
    println("exeCommand --------> $errorMsg")
    return errorMsg
}


fun InputStream.getErrorMsg(): String {
    return BufferedReader(InputStreamReader(this)).use { it.readText() }
}

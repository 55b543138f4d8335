/*
 * Classifies git command output by case-sensitive substring checks; one string can match both
 * isError and isSuccessful, since the two checks are independent.
 */
package com.zenvavo.plugin.gitclone.git

object GitMsg {
    // 正常克隆时，git指令返回的字符串标识
    const val CloningInto = "Cloning into"
    const val SwitchToANewBranch = "Switched to a new branch"
    // 存在相同文件夹时，git指令返回的字符串标识
    const val ALREADY_EXISTS = "already exists"
    const val ERROR = "ERROR"

    fun String.isError(): Boolean {
        return contains(ALREADY_EXISTS) || contains(ERROR)
    }

    fun String.isSuccessful(): Boolean {
        return contains(CloningInto) || contains(SwitchToANewBranch)
    }
}

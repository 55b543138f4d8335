/*
 * Holds one repository to clone: its URL, branch, save directory and new name.
 */
package com.zenvavo.plugin.gitclone.meta

data class GitProject(
    val url: String,
    val branch: String = "",
    val saveDir: String,
    val rename: String = ""//重命名
)

package com.zenvavo.plugin.gitclone.git

/**
 * @description gitClone
 * @param repoUrl 仓库地址
 * @param branch 分支名称
 * @param dir 本地保存地址及名称
 */
fun gitClone(
    repoUrl: String,
    branch: String = "",
    dir: String
) {
    // Checkout must run after the clone, since it runs inside dir.
    gitClone(repoUrl, dir)

    // An empty branch skips checkout and keeps the branch the clone checked out.
    if (branch.isNotEmpty()) {
        gitCheckout(branch, dir)
    }
}

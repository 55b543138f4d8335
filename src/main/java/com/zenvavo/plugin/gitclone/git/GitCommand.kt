package com.zenvavo.plugin.gitclone.git

/**
 * git clone [repoUrl] [dir]
 * @param repoUrl 仓库地址
 * @param dir 本地保存地址及名称
 */
fun gitClone(repoUrl: String, dir: String) {
    exeCommand("git clone $repoUrl $dir")
}

/**
 * git checkout -b [branch] origin/[branch]
 * @param branch 分支名称
 * @param dir 本地保存地址及名称
 */
fun gitCheckout(branch: String, dir: String) {
    // This runs inside dir, so the clone must already exist; the new local branch starts from
    // origin/branch.
    exeCommand("git checkout -b $branch origin/$branch", dir)
}

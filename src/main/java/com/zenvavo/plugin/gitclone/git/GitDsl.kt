/*
 * Builds the clone configuration: scope creates a GitScope and runs its block on it, gitStore adds
 * a configured GitStore to that scope, and gitProject adds a GitProject to the enclosing store.
 */
package com.zenvavo.plugin.gitclone.git

import com.zenvavo.plugin.gitclone.meta.GitProject
import com.zenvavo.plugin.gitclone.meta.GitScope
import com.zenvavo.plugin.gitclone.meta.GitStore

// 添加 scope {} 作用域的 dsl
fun scope(scope: GitScope.() -> Unit): GitScope {
    val gitScope = GitScope()
    gitScope.scope()
    return gitScope
}

// 添加 gitStore {} 作用域的 dsl
fun GitScope.gitStore(host: String, scope: GitStore.() -> Unit) {
    val store = GitStore(host)
    store.scope()
    stores.add(store)
}

// 添加 gitProject {} 作用域的 dsl
fun GitStore.gitProject(url: String, branch: String = "", saveDir: String, rename: String = "") {
    projects.add(GitProject(url, branch, saveDir, rename))
}

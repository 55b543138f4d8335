/*
 * Open base class keeping a mutable list of stores, visible only within the module.
 */
package com.zenvavo.plugin.gitclone.meta

open class GitScope{
    internal val stores = arrayListOf<GitStore>()
}

/*
 * Groups the projects under one host; data-class equality and hashing compare only host, ignoring
 * projects.
 */
package com.zenvavo.plugin.gitclone.meta

data class GitStore (val host: String){
    internal val projects = arrayListOf<GitProject>()
}

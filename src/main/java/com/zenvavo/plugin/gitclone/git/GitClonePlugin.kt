/*
 * Registers a gitClone extension and task. Running the task reads the extension's stores and
 * clones every project concurrently on the IO dispatcher, checking out the project's branch when
 * one is set. The task thread blocks until the launched coroutine and all of its async children
 * finish.
 */
package com.zenvavo.plugin.gitclone.git

import com.zenvavo.plugin.gitclone.meta.GitScope
import com.zenvavo.plugin.gitclone.meta.GitStore
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.gradle.api.Plugin
import org.gradle.api.Project
import org.gradle.api.Task

/**
 * 利用协程特性兼容多仓库clone、multi 和 unstoppable 特性
 */
@Suppress("unused")
class GitClonePlugin : Plugin<Project> {

    /**
     * SupervisorJob keeps one failed top-level coroutine from cancelling the others; the handler
     * only prints an uncaught exception's message.
     */
    val coroutineScope = CoroutineScope(
        SupervisorJob()
                + Dispatchers.IO
                + object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                println(exception.message)
            }
        }
    )

    override fun apply(target: Project) {
        target.extensions.create("gitClone", GitScope::class.java)
        target.tasks.create("gitClone") {
            group = "git"
            description = "用于管理多仓库初始化、切换分支"
            doLast { gitCloneTask(this) }
        }
    }


    private fun gitCloneTask(task: Task) {
        runBlocking {
            coroutineScope.launch {
                // runBlocking { gitClone() } ---> 让gitClone一直执行完成（相当于runBlocking{ }花括号里的任务都执行完）
                val gitScope = task.project.extensions.getByName("gitClone") as GitScope

                gitScope.stores.forEach { store ->
                    cloneStoreTask(this, store)
                }
            }.join()
        }
    }

    private fun cloneStoreTask(scope: CoroutineScope, store: GitStore) {
        store.projects.forEach { project ->
            scope.async { gitClone(store.host + "/" + project.url, project.branch, project.saveDir.replace("\\", "/") + "/" + project.rename) }
        }
    }

}

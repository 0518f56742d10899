/*
 * Builds an ffmpeg argument list in call order, starting with "ffmpeg" and "-y"; get() copies it
 * out as an array.
 */
package com.coder.ffmpeg.utils

/**
 * ffmpeg 命令集合(默认包含命令行 'ffmpeg')
 * 注意：
 * 1. 该类不自动添加命令间的空格，若需要空格应手动添加
 * 2. 该类不校验参数合理性，因此需要调用者自己确认命令的格式
 */
open class CommandParams() {
    private val data = mutableListOf<String?>()

    init {
        data.add("ffmpeg")

        // 默认覆盖输出文件
        data.add("-y")
    }

    fun append(params: String?): CommandParams {
        data.add(params)
        return this
    }

    fun append(params: Int?): CommandParams {
        // A null Int is stored as the text "null".
        data.add("$params")
        return this
    }

    fun append(params: Long?): CommandParams {
        data.add("$params")
        return this
    }

    fun remove(params: String?): CommandParams {
        // Walks backward so that removeAt never shifts entries not yet checked, and every equal
        // entry is removed.
        for (i in data.size - 1 downTo 0) {
            if (params == data[i]) {
                data.removeAt(i)
            }
        }

        return this
    }

    fun clear(): CommandParams {
        // This also drops the default "ffmpeg" and "-y" entries.
        data.clear()
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun get(): Array<String> {
        return data.toTypedArray() as Array<String>
    }
}

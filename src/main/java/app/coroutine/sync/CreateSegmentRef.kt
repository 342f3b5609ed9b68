/*
 * Exposes a segment factory as a reusable function object: invoke takes a segment id and the
 * preceding segment and returns a fresh SemaphoreSegment, and the companion holds one shared
 * instance.
 */
package app.coroutine.sync

import app.function.NodeSetter
import kotlin.jvm.internal.m_2

/**
 * `createSegment` 的函數引用
 */
class CreateSegmentRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : m_2(
    arity,
    owner,
    name,
    signature,
    flags
),

    NodeSetter<Long, SemaphoreSegment, SemaphoreSegment> {

    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment {
        // 讀取欄位以觸發所屬類別的初始化
        val segmentSize = SemaphoreSegmentKt.SEGMENT_SIZE
        // Each call allocates a new segment with nothing cached, and the third argument is always
        // 0.
        return SemaphoreSegment(id, prev, 0)
    }

    companion object {
        @JvmField
        val CREATE_SEGMENT = CreateSegmentRef(
            2,
            SemaphoreSegmentKt::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1
        )

    }
}

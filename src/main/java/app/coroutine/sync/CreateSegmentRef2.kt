/*
 * Provides a shared NodeSetter that creates segments on demand: given an id and the previous
 * segment, invoke returns a newly built SemaphoreSegment, and CREATE_SEGMENT is the instance
 * callers pass around.
 */
package app.coroutine.sync

import app.function.NodeSetter
import kotlin.jvm.internal.m_2

/**
 * `createSegment` 的另一個函數引用
 */
class DuplicateCreateSegmentRef(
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
        return SemaphoreSegment(id, prev, 0)
    }

    companion object {
        @JvmField
        val CREATE_SEGMENT = DuplicateCreateSegmentRef(
            2,
            SemaphoreSegmentKt::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1
        )

    }
}

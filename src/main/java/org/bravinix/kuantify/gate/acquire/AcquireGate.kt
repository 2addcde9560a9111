package org.bravinix.kuantify.gate.acquire

import org.bravinix.kuantify.data.DaqcData

/** Gate that samples [DaqcData] of type [T]. */
public interface AcquireGate<T : DaqcData> {
    public fun startSampling()

    public fun stopTransceiving()
}

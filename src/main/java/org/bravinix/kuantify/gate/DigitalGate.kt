package org.bravinix.kuantify.gate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

/** Gate that transceives as binary state, frequency or PWM. */
public interface DigitalGate<T, D> : CoroutineScope {
    public val isTransceivingBinaryState: Updatable<Boolean>
    public val isTransceivingFrequency: Updatable<Boolean>
    public val isTransceivingPwm: Updatable<Boolean>
}

/** Value that [updateBroadcaster] sends to each subscriber, then each update. */
public class Updatable<T>(initial: T) {
    public val updateBroadcaster: ConflatedBroadcastChannel<T> = ConflatedBroadcastChannel(initial)

    public var value: T
        get() = updateBroadcaster.value
        set(value) { updateBroadcaster.trySend(value) }
}

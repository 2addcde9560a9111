package org.bravinix.kuantify.gate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach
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

// Reports whether the gate is transceiving in any mode whenever one of the modes changes.
inline fun DigitalGate<*, *>.onAnyTransceivingChange(crossinline block: (Boolean) -> Unit) {
    // Each mode gets its own coroutine in the gate's scope, so block may be called from any of
    // them, in no set order.
    launch {
        isTransceivingBinaryState.updateBroadcaster.consumeEach {
            // Reads all three current values, so block can get the same result again when a mode
            // changes without changing the overall answer.
            block(isTransceivingBinaryState.value
                    || isTransceivingFrequency.value
                    || isTransceivingPwm.value
            )
        }
    }

    launch {
        isTransceivingPwm.updateBroadcaster.consumeEach {
            block(isTransceivingBinaryState.value
                    || isTransceivingFrequency.value
                    || isTransceivingPwm.value
            )
        }
    }

    launch {
        isTransceivingFrequency.updateBroadcaster.consumeEach {
            block(isTransceivingBinaryState.value
                    || isTransceivingFrequency.value
                    || isTransceivingPwm.value
            )
        }
    }
}

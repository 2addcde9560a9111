package org.bravinix.kuantify.gate

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach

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

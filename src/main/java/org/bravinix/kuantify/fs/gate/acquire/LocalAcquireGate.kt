package org.bravinix.kuantify.fs.gate.acquire

import org.bravinix.kuantify.data.DaqcData
import org.bravinix.kuantify.fs.hardware.device.LocalDevice
import org.bravinix.kuantify.gate.acquire.AcquireGate
import org.bravinix.kuantify.hardware.channel.DeviceGate
import org.bravinix.kuantify.networking.configuration.NetworkBoundSide
import org.bravinix.kuantify.networking.configuration.SideNetworkRouting

/**
 * Local [AcquireGate] on a [LocalDevice]. Its routing lets the remote side start sampling and stop
 * transceiving on this gate.
 *
 * @param [T] The type of [DaqcData] which can be received from this [LocalAcquireGate].
 * @param [D] The type of [LocalDevice] to which this [LocalAcquireGate] is connected.
 */
public interface LocalAcquireGate<T : DaqcData, D : LocalDevice> : AcquireGate<T>,
    DeviceGate<T, D>,
    NetworkBoundSide<String> {

    /**
     * Both routes only receive, so the remote side gets no reply or state from these bindings.
     */
    override fun sideRouting(routing: SideNetworkRouting<String>) {
        routing.addToThisPath {
            bind<String>("start_sampling") {
                // The received string is ignored, so any message arriving on this path starts
                // sampling.
                receive {
                    startSampling()
                }
            }
            bind<String>("stop_transceiving") {
                // As with start_sampling, the message content is ignored.
                receive {
                    stopTransceiving()
                }
            }
        }
    }
}

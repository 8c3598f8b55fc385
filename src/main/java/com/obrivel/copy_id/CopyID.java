/*
 * When F8 is pressed while the cursor is over a non-empty slot in a container screen, copies that
 * item's registry id to the system clipboard and confirms it in chat. The constructor subscribes
 * the instance to NeoForge's game event bus, which is what delivers the key events to the handler.
 */
package com.obrivel.copy_id;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
@Mod(CopyID.MODID)
public class CopyID {
    public static final String MODID = "copy_id";

    public CopyID(IEventBus modEventBus) {
        // The instance is registered on the game bus, not the passed mod bus, because screen key
        // events are posted there.
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void Copy(ScreenEvent.KeyPressed.Pre keyEvent) {
        Minecraft client = Minecraft.getInstance();
        Screen currentScreen = client.screen;

        if (currentScreen instanceof AbstractContainerScreen<?> containerScreen) {
            // The hovered slot is null when the cursor is outside every slot.
            if (keyEvent.getKeyCode() == GLFW.GLFW_KEY_F8 && containerScreen.getSlotUnderMouse() != null) {
                ItemStack stack = containerScreen.getSlotUnderMouse().getItem();

                if (!stack.isEmpty()) {
                    // The key renders as namespace:path, e.g. a diamond yields
                    // "minecraft:diamond".
                    String text = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();

                    KeyboardHandler manager = new KeyboardHandler(client);
                    manager.setClipboard(text);
                    // Passing false sends the message to chat rather than the action bar, with the
                    // id as the translation argument.
                    client.player.displayClientMessage(Component.literal("[CopyID]: ").append(Component.translatable("copyid.msg.success", Component.literal(text))), false);
                }
            }
        }
    }
}

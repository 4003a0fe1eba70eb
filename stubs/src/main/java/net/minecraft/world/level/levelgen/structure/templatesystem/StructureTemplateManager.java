// Stand-in for Minecraft's StructureTemplateManager (empty).
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureTemplateManager {
}

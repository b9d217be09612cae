// Stand-in for the Bukkit API: a player head's meta with its owner.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

    private String owner;

    public void setOwner(String owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return super.toString() + " head of " + owner;
    }
}
